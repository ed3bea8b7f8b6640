// Stand-in for Anko's AlertBuilder (org.jetbrains.anko:anko-commons), which is no longer served:
// only the members the app calls, over androidx.appcompat.app.AlertDialog.Builder.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

interface AlertBuilder<out D : DialogInterface> {

    fun positiveButton(@StringRes buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(@StringRes buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}

internal class AndroidAlertBuilder(ctx: Context, message: CharSequence, title: CharSequence?) :
    AlertBuilder<AlertDialog> {

    /**
     * This wraps androidx.appcompat's AlertDialog.Builder, while Anko's own AndroidAlertBuilder
     * builds a platform android.app.AlertDialog.
     */
    private val builder = AlertDialog.Builder(ctx).setMessage(message).setTitle(title)

    override fun positiveButton(buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
