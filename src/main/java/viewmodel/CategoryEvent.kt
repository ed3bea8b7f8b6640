/*
 * Events the categories view model sends: open the add dialog, close it, reject an empty name, or
 * open a category.
 */
package viewmodel

import fr.melteza.actionouverite.model.Category

/**
 * One-shot events of the categories screen.
 */
sealed class CategoryEvent {
    object ShowAddDialog : CategoryEvent()
    object Dismiss : CategoryEvent()
    object ShowNameEmptyError : CategoryEvent()
    data class OpenCategory(val category: Category) : CategoryEvent()
}
