package fr.melteza.actionouverite.ui.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.CategoryWithItems
import fr.melteza.actionouverite.model.Item
import fr.melteza.actionouverite.model.ItemType
import fr.melteza.actionouverite.ui.common.ToastMessage
import io.reactivex.Observable
import promo.AnalyticsTracker
import viewmodel.OneShotLiveData

/**
 * The items of one category, and adding, editing and deleting them.
 */
class ItemsViewModel(
    private val repository: DataRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val rate = OneShotLiveData<Unit>()

    /** Emits after each save, when the item dialog can close and the rate sheet may show. */
    val rateEvent: LiveData<Unit> = rate

    val toastMessage = ToastMessage()

    fun getCategoryWithItems(categoryId: Long): Observable<CategoryWithItems> =
        repository.categoryWithItems(categoryId)

    /**
     * Adds a user item when [item] is null, otherwise updates [item]'s text and type. A blank text
     * only shows a toast, so the dialog stays open.
     */
    fun saveItem(item: Item?, categoryId: Long, text: String, type: ItemType, categoryName: String) {
        val trimmedText = text.trim()
        if (trimmedText.isEmpty()) {
            toastMessage.value = R.string.item_text_empty_error
            return
        }
        if (item == null) {
            repository.insertItem(Item.createUserItem(categoryId, type, trimmedText))
            analytics.logAddItem(trimmedText, type, categoryName)
        } else {
            // copy() only carries the constructor values: the body values are set back by hand.
            val edited = item.copy(type = type, text = trimmedText).apply {
                id = item.id
                playedCount = item.playedCount
                enabled = item.enabled
            }
            repository.updateItem(edited)
        }
        rate.value = Unit
    }

    fun deleteItem(item: Item) {
        repository.deleteItem(item)
    }
}
