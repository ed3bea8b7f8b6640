// Stand-in for Anko's alert() helpers (org.jetbrains.anko:anko-commons), which are no longer
// served: a message with an optional title, built by AndroidAlertBuilder.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> {
    val alertBuilder = AndroidAlertBuilder(this, message, title)
    if (init != null) {
        alertBuilder.init()
    }
    return alertBuilder
}

fun Context.alert(
    @StringRes message: Int,
    @StringRes title: Int? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> =
    alert(getText(message), title?.let { getText(it) }, init)
