/*
 * Launches the app's sharing flows and records each one in analytics: Facebook share and Messenger
 * dialogs, system share choosers, and Twitter-targeted send intents with a web fallback. Results
 * come back two ways. The Facebook share dialog reports through a CallbackManager to onSuccess,
 * while intent-based shares return through onActivityResult, which the host activity must forward
 * here. Both paths can lead to the rate bottom sheet. Dare and text shares take their content from
 * RemoteConfigHelper, and the other shares use a fixed link.
 */
package promo

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog

import dagger.Lazy
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.common.BottomSheetRate
import logging.Logger

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ShareHelper(activity: AppCompatActivity, remoteConfig: RemoteConfigHelper, analytics: AnalyticsTracker,
                  bottomSheetRate: Lazy<BottomSheetRate>) : FacebookCallback<Sharer.Result> {

    private val activity: AppCompatActivity
    private val remoteConfig: RemoteConfigHelper
    private val analytics: AnalyticsTracker
    private val bottomSheetRate: Lazy<BottomSheetRate>
    private val callbackManager: CallbackManager
    /**
     * Built once and registered with callbackManager in init. Registration has to happen before
     * show, otherwise share results never reach onSuccess.
     */
    private val shareDialog: ShareDialog

    init {
        this.activity = activity
        this.remoteConfig = remoteConfig
        this.analytics = analytics
        this.bottomSheetRate = bottomSheetRate

        this.callbackManager = CallbackManager.Factory.create()
        this.shareDialog = ShareDialog(activity)
        this.shareDialog.registerCallback(this.callbackManager, this)
    }

    override fun onCancel() {

    }

    override fun onError(error: FacebookException) {

    }

    override fun onSuccess(result: Sharer.Result) {
        // The dagger Lazy creates the bottom sheet on the first get() call and returns that same
        // instance afterwards.
        bottomSheetRate.get().showIfEligible(activity.supportFragmentManager)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to callbackManager first, so that results from the Facebook dialog are
        // routed to onSuccess.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Only SHARE_DONE results lead to the rate sheet. Results returned under
        // POSTMESSAGES_DONE, from shareOnTwitter, do not.
        if (requestCode == SHARE_DONE) {
            bottomSheetRate.get().showIfEligible(activity.supportFragmentManager)
        }
    }

    fun shareAppViaShareDialog() {
        // When the dialog cannot show link content, a toast appears and no analytics event is
        // logged.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            shareDialog.show(buildShareContent())
            analytics.logBottomSheetShareFacebook()
        } else {
            Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareFacebookDare() {
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val uri = Uri.parse(remoteConfig.getFacebookShareDareUrl())
            val shareMessage = ShareHashtag.Builder().setHashtag("#ActionOuVerite").build()
            val content = ShareLinkContent.Builder()
                    .setContentUrl(uri)
                    .setShareHashtag(shareMessage)
                    .build()

            shareDialog.show(content)
            analytics.logFacebookShareDareSharePressed()
        } else {
            Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareLinkChooser() {
        // The dare URL is sent as plain text. The chooser is started under SHARE_DONE, so its
        // result can lead to the rate sheet.
        val shareBody = remoteConfig.getFacebookShareDareUrl()
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        try {
            activity.startActivityForResult(Intent.createChooser(sharingIntent, activity.getString(R.string.share_to)), SHARE_DONE)
            analytics.logShareWithFriendDareSharePressed()
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.share_error), Toast.LENGTH_SHORT).show()
        }

    }

    fun shareOnTwitter() {
        val shareText = remoteConfig.getTwitterShareDareUrl()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        // Limiting the intent to one package makes the start throw when that app is missing, which
        // sends control to the web fallback below.
        intent.setPackage("com.twitter.android")
        try {
            activity.startActivityForResult(intent, POSTMESSAGES_DONE)
            analytics.logTwitterShareDareSharePressed()
        } catch (e: Exception) {
            // Twitter app not available: fall back to the web intent
            val webUrl = String.format("https://twitter.com/intent/tweet?text=%s", urlEncode(shareText))
            // urlEncode uses form encoding, so "a b/c" becomes "a+b%2Fc" in the tweet query.
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse(webUrl)
            try {
                activity.startActivityForResult(webIntent, POSTMESSAGES_DONE)
                analytics.logTwitterShareDareSharePressed()
            } catch (e1: Exception) {
                Toast.makeText(activity, activity.getString(R.string.share_error), Toast.LENGTH_SHORT).show()
            }

        }

    }

    fun shareViaMessenger() {
        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            // The static show call is not tied to callbackManager, so a Messenger share does not
            // trigger onSuccess.
            MessageDialog.show(activity, buildShareContent())
            analytics.logBottomSheetShareMessenger()
        } else {
            Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareTextChooser() {
        val shareText = remoteConfig.getShareText()
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_title))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // The text comes from getShareText with its newlines already converted. The result returns
        // under SHARE_DONE.
        activity.startActivityForResult(Intent.createChooser(sharingIntent, activity.getString(R.string.share_to)), SHARE_DONE)
        analytics.logBottomSheetShareChooser()
    }

    fun shareTwitterIntent() {
        // A fixed link, unlike shareOnTwitter, and its results use SHARE_DONE, so they can lead to
        // the rate sheet.
        val shareText = "https://game.example"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.setPackage("com.twitter.android")
        try {
            activity.startActivityForResult(intent, SHARE_DONE)
            analytics.logBottomSheetShareTwitter()
        } catch (e: Exception) {
            // Twitter app not available: fall back to the web intent
            val webUrl = String.format("https://twitter.com/intent/tweet?text=%s", urlEncode(shareText))
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse(webUrl)
            try {
                activity.startActivityForResult(webIntent, SHARE_DONE)
                analytics.logBottomSheetShareTwitter()
            } catch (e1: Exception) {
                Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Shared by the Facebook share dialog and Messenger, so both post the same link and hashtag.
     */
    private fun buildShareContent(): ShareLinkContent {
        return ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://game.example"))
                .setShareHashtag(ShareHashtag.Builder()
                        .setHashtag("#ActionOuVerite")
                        .build())
                .build()
    }

    private fun urlEncode(url: String): String {
        try {
            return URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Logger.logException(e)
            // Logs the error, then rethrows it as an unchecked exception whose message includes
            // the input text.
            throw RuntimeException("URLEncoder.encode() failed for $url")
        }

    }

    companion object {
        /**
         * Request codes for startActivityForResult. They must differ from each other and from any
         * other codes the activity uses, because onActivityResult tells flows apart only by this
         * value.
         */
        internal val SHARE_DONE = 8001
        internal val POSTMESSAGES_DONE = 8002
    }

}
