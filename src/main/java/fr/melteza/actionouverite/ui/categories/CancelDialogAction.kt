/*
 * Serves as the negative-button callback of the category delete alert, passing the dialog to a
 * private handler.
 */
package fr.melteza.actionouverite.ui.categories

import android.content.DialogInterface

internal object CancelDialogAction : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        onCancel(dialog)
    }

    private fun onCancel(dialog: DialogInterface) {

    }
}
