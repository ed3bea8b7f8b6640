package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

/**
 * Factory to instantiate the given viewmodel with all of its dependencies.
 */
class ViewModelFactory(viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    private val providers = viewModelProviders

    /**
     * Throws NoSuchElementException when no key equals modelClass or is a subclass of it. With
     * several subclass keys, the map's iteration order decides which provider wins.
     */
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // No exact match: use the first provider registered for a supertype of the requested class
        val creator = providers[modelClass] ?: providers.entries
            .first { modelClass.isAssignableFrom(it.key) }
            .value
        // The provider is typed as ViewModel, so the cast to T is unchecked and is not verified at
        // this point.
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
