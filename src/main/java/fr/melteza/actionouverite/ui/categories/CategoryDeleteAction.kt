/*
 * Runs when the delete alert's positive button is pressed, asking the activity's view model to
 * delete the category captured at construction.
 */
package fr.melteza.actionouverite.ui.categories

import android.content.DialogInterface
import fr.melteza.actionouverite.model.Category

internal class CategoryDeleteAction(
    private val activity: CategoriesActivity,
    private val category: Category
) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        onConfirm(dialog)
    }

    private fun onConfirm(dialog: DialogInterface) {
        activity.viewModel.deleteCategory(category)
    }
}
