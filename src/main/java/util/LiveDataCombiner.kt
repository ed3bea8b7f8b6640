package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataCombiner {

    /**
     * Emits the pair of latest values each time either source emits, once [a] has a value;
     * the second value is null until [b] has one.
     */
    fun <A, B> combine(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B?>> {
        val result = MediatorLiveData<Pair<A, B?>>()
        result.addSource(a) { valueA -> result.value = Pair(valueA, b.value) }
        result.addSource(b) { valueB -> a.value?.let { result.value = Pair(it, valueB) } }
        return result
    }
}
