package fr.melteza.actionouverite.ui.menu

import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import io.reactivex.Observable

class MenuViewModel(private val repository: DataRepository) : ViewModel() {

    /** The number of saved players, again after each change. */
    fun playerCount(): Observable<Int> = repository.playerCount()
}
