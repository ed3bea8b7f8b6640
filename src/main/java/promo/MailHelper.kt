/*
 * Opens the user's mail app with a prefilled feedback message. sendFeedbackEmail reads the address
 * and subject from string resources, and buildMessageBody fills a template with device and app
 * details. launchMailIntent joins them into a mailto URI and starts it, showing a toast if no app
 * can handle it.
 */
package promo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

import fr.melteza.actionouverite.enfants.R

import logging.Logger

import java.util.Locale

class MailHelper(activity: Activity) {

    private val activity: Activity

    init {
        this.activity = activity
    }

    private fun buildMessageBody(): String {
        // The arguments must follow the placeholder order of the mail_helper_message resource: SDK
        // level, release name, version string, model, then locale such as "fr_FR".
        return activity.getString(R.string.mail_helper_message,
                Build.VERSION.SDK_INT, Build.VERSION.RELEASE, "1.6.6",
                Build.MODEL, Locale.getDefault().toString())
    }

    private fun launchMailIntent(email: String, subject: String, body: String) {
        // Subject and body are percent-encoded so that spaces, "&" and line breaks cannot break
        // the query, e.g. "a&b" becomes "a%26b". The address is inserted as is.
        val mailUri = "mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"

        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mailUri)))
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e, "Cannot send mail")
            Toast.makeText(activity, R.string.mail_helper_error, Toast.LENGTH_LONG).show()
        }

    }

    fun sendFeedbackEmail() {
        val subject = activity.getString(R.string.mail_helper_subject)
        val email = activity.getString(R.string.mail_helper_email)
        launchMailIntent(email, subject, buildMessageBody())
    }

}
