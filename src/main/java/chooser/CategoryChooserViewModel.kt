package chooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ratedialog.RatePolicy
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.model.Category
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import viewmodel.OneShotLiveData
import settings.UserSettings

/**
 * The categories to play with: which ones are selected and which rows show their description.
 * Premium categories can be selected by premium users only.
 */
class CategoryChooserViewModel(
    private val repository: DataRepository,
    private val userSettings: UserSettings,
    ratePolicy: RatePolicy
) : ViewModel() {

    private val selectedIds = BehaviorSubject.createDefault(emptySet<Long>())
    private val infoShownIds = BehaviorSubject.createDefault(emptySet<Long>())
    private val eventsData = OneShotLiveData<CategoryChooserEvent>()

    /** Each event is delivered once, so a recreated view doesn't show the rate dialog again. */
    val events: LiveData<CategoryChooserEvent> = eventsData

    init {
        if (ratePolicy.shouldShowRate(false)) {
            eventsData.value = CategoryChooserEvent.ShowRate
        }
    }

    /** All categories, with isSelected and isInfoShown set, again after each change. */
    fun getCategories(): Observable<List<Category>> =
        Observable.combineLatest(repository.categories(), selectedIds, infoShownIds,
            Function3<List<Category>, Set<Long>, Set<Long>, List<Category>> { categories, selected, infoShown ->
                categories.map {
                    it.copy().apply {
                        isSelected = id in selected
                        isInfoShown = id in infoShown
                    }
                }
            })

    /** The selected categories that exist; emits only when that set changes. */
    fun getSelectedCategories(): Observable<Set<Category>> =
        Observable.combineLatest(repository.categories(), selectedIds,
            BiFunction<List<Category>, Set<Long>, Set<Category>> { categories, selected ->
                categories.filter { it.id in selected }.toSet()
            })
            .distinctUntilChanged()

    fun selectCategory(category: Category) {
        val selected = selectedIds.value!!
        when {
            category.id in selected -> selectedIds.onNext(selected - category.id)
            !category.isPremium || userSettings.isPremiumUser() -> selectedIds.onNext(selected + category.id)
        }
    }

    /** Shows or hides the category's description. */
    fun showInfo(category: Category) {
        val infoShown = infoShownIds.value!!
        infoShownIds.onNext(if (category.id in infoShown) infoShown - category.id else infoShown + category.id)
    }

    fun selectedCategoryIds(): LongArray {
        val selected = selectedIds.value!!
        return repository.categories().blockingFirst().map { it.id }.filter { it in selected }.toLongArray()
    }
}
