/*
 * Holds the category list for a screen and turns its user actions into one-shot events. The init
 * block subscribes to the repository's category stream and copies each emission into
 * categoriesData. onCleared disposes that subscription, so the stream stays live for as long as
 * the view model does. saveCategory trims the name before it creates or renames anything, and it
 * reports the outcome on events. events is a OneShotLiveData, so the screen gets each event once.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.model.Category
import io.reactivex.disposables.CompositeDisposable
import promo.AnalyticsTracker
import util.addTo

/**
 * All categories, and their creation, renaming and deletion.
 */
class CategoriesViewModel(
    private val repository: DataRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val categoriesData = MutableLiveData<List<Category>>()
    private val eventsData = OneShotLiveData<CategoryEvent>()

    val categories: LiveData<List<Category>> = categoriesData
    val events: LiveData<CategoryEvent> = eventsData

    init {
        repository.categories()
            .subscribe { categoriesData.value = it }
            .addTo(disposables)
    }

    fun requestCreation() {
        eventsData.value = CategoryEvent.ShowAddDialog
    }

    /**
     * Creates a category when [category] is null, renames [category] otherwise. A blank name only
     * reports the error, so the dialog stays open.
     */
    fun saveCategory(category: Category?, name: String) {
        // Trimming first means "  " counts as empty and " Été " is saved as "Été".
        val trimmedName = name.trim()
        when {
            trimmedName.isEmpty() -> eventsData.value = CategoryEvent.ShowNameEmptyError
            category == null -> {
                // The repository returns the new category, so OpenCategory can carry it to the
                // screen; analytics gets the trimmed name.
                val created = repository.insertCategory(trimmedName)
                analytics.logAddCategory(trimmedName)
                eventsData.value = CategoryEvent.OpenCategory(created)
            }
            else -> {
                // copy keeps the id and every other field and changes only the name, so the update
                // hits the same row.
                repository.updateCategory(category.copy(name = trimmedName))
                eventsData.value = CategoryEvent.Dismiss
            }
        }
    }

    fun deleteCategory(category: Category) {
        repository.deleteCategory(category)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
