package fr.melteza.actionouverite.ui.common

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import viewmodel.OneShotLiveData

/**
 * A one-shot message of a string id: each value set is delivered once.
 */
class ToastMessage : OneShotLiveData<Int>() {

    fun observe(owner: LifecycleOwner, observer: ToastObserver) {
        observe(owner) { stringResId -> stringResId?.let { observer.onNewMessage(it) } }
    }

    interface ToastObserver {
        fun onNewMessage(@StringRes stringResId: Int)
    }
}
