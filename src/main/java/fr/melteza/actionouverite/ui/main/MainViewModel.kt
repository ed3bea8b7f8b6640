package fr.melteza.actionouverite.ui.main

import androidx.lifecycle.ViewModel
import settings.AppPreferences

/** Created once per main screen: counts an app launch. */
class MainViewModel(appPreferences: AppPreferences) : ViewModel() {

    init {
        appPreferences.incrementLaunchCount()
    }
}
