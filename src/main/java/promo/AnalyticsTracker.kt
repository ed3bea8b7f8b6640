/*
 * Reports user actions to two analytics backends: a Google Analytics tracker that receives
 * category, action and label hits, and Firebase Analytics that receives named events with
 * parameter bundles. Each public log method maps one UI action to fixed category and action
 * strings and hands them to the private sendEvent or sendEventWithLabel helpers. A few methods
 * also send a Firebase event, or send only that. The language string read at construction is added
 * to settings and game actions, so the same action is counted separately for each app language.
 */
package promo

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.ItemType

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.Tracker

class AnalyticsTracker(context: Context) {

    private val context: Context
    private val firebaseAnalytics: FirebaseAnalytics
    private val tracker: Tracker
    /**
     * Read once from a string resource and added to the end of action names, so with "fr" the
     * action becomes "add_player_fr".
     */
    private val language: String

    init {
        this.context = context
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        this.language = context.getString(R.string.lang)

        val analytics = GoogleAnalytics.getInstance(context)
        // The tracker's settings come from an XML resource rather than from code.
        this.tracker = analytics.newTracker(R.xml.global_tracker)

        // With dry run off, hits are really sent instead of being dropped on the device.
        analytics.setDryRun(false)
        // Uncaught exceptions are also reported as hits through this tracker.
        this.tracker.enableExceptionReporting(true)
    }

    fun logAddCategory(categoryName: String) {
        sendEventWithLabel("settings", "add_category_$language", categoryName)
    }

    fun logAddItem(itemText: String, itemType: ItemType, categoryName: String) {
        // The action name uses itemType.toString() and the label holds the item text. logItem then
        // sends a fuller Firebase record of the same item.
        sendEventWithLabel("settings", "add_${itemType}_$language", itemText)
        logItem(itemText, itemType, categoryName)
    }

    fun logAddPlayer(name: String) {
        sendEventWithLabel("settings", "add_player_$language", name)
    }

    fun logBottomSheetShareChooser() {
        sendEvent("bottom_sheet_share", "chooser")
    }

    fun logBottomSheetShareFacebook() {
        sendEvent("bottom_sheet_share", "facebook")
    }

    fun logBottomSheetShareMessenger() {
        sendEvent("bottom_sheet_share", "messenger")
    }

    fun logBottomSheetRateNoThanks() {
        sendEvent("bottom_sheet_rate", "no_thanks")
    }

    fun logBottomSheetRateRate() {
        sendEvent("bottom_sheet_rate", "rate")
    }

    fun logBottomSheetShareShown() {
        sendEvent("bottom_sheet_share", "show")
    }

    fun logBottomSheetShareTwitter() {
        sendEvent("bottom_sheet_share", "twitter")
    }

    fun logFacebookShareDareSharePressed() {
        sendEvent("facebook_share_dare", "share_pressed")
    }

    fun logFacebookShareDareShown() {
        sendEvent("facebook_share_dare", "show")
    }

    fun logMenuRateClicked() {
        sendEvent("menu", "rate_clicked")
    }

    fun logNewGame(categoriesCount: Int) {
        // The label carries the count as a decimal string, so 3 categories give "3".
        sendEventWithLabel("game", "new_game_$language", categoriesCount.toString())
    }

    fun logRateAppDarePostponed() {
        // Unlike its two sibling methods, this one sends no Google Analytics hit, only the
        // Firebase event.
        firebaseAnalytics.logEvent("rate_app_dare_postpone", Bundle())
    }

    fun logRateAppDareRatePressed() {
        sendEvent("rate_app_dare", "rate_pressed")
        firebaseAnalytics.logEvent("rate_app_dare_rate", Bundle())
    }

    fun logRateAppDareShown() {
        sendEvent("rate_app_dare", "show")
        firebaseAnalytics.logEvent("rate_app_dare_show", Bundle())
    }

    //A/B test
    fun logPremiumRequiredCtaPressed() {
        sendEvent("premium_required_ab", "cta_pressed")
    }

    fun logPremiumRequiredPurchased() {
        sendEvent("premium_required_ab", "purchased")
    }

    fun logPremiumRequiredShown() {
        sendEvent("premium_required_ab", "show")
    }

    fun logRateDialogLater(showLocation: String) {
        // The caller's show location becomes the action and the button chosen becomes the label.
        // logRateDialogRate below builds its hit the same way.
        sendEventWithLabel("rate_dialog", showLocation, "later")
    }

    fun logRateDialogRate(showLocation: String) {
        sendEventWithLabel("rate_dialog", showLocation, "rate")
    }

    fun logScreenView(activity: Activity, screenName: String) {
        // The screen name stays set on the tracker, so later event hits from it also carry this
        // name until the next logScreenView call.
        tracker.setScreenName(screenName)
        tracker.send(ScreenViewBuilder().build())

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The fully qualified runtime class name, so a subclass reports its own name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.name)

        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    fun logWhyNotFreeBuyPressed() {
        sendEvent("why_not_free", "buy_pressed")
    }

    fun logWhyNotFreePurchased() {
        sendEvent("why_not_free", "purchased")
    }

    fun logWhyNotFreeShown() {
        sendEvent("why_not_free", "show")
    }

    fun logShareWithFriendDareSharePressed() {
        sendEvent("share_with_friend_dare", "share_pressed")
    }

    fun logShareWithFriendDareShown() {
        sendEvent("share_with_friend_dare", "show")
    }

    fun logTwitterShareDareSharePressed() {
        sendEvent("twitter_share_dare", "share_pressed")
    }

    fun logTwitterShareDareShown() {
        sendEvent("twitter_share_dare", "show")
    }

    private fun logItem(text: String, type: ItemType, category: String) {
        val params = Bundle()
        params.putString("lang", language)
        params.putString("category", category)
        params.putString("item_type", type.toString())
        params.putString("text", text)
        // Milliseconds since the epoch, taken from the device clock when the event is logged.
        params.putLong("created_at", System.currentTimeMillis())

        firebaseAnalytics.logEvent("new_item", params)
    }

    private fun sendEvent(category: String, action: String) {
        // The two send helpers only reach the Google Analytics tracker, never Firebase.
        tracker.send(EventBuilder().setCategory(category).setAction(action).build())
    }

    private fun sendEventWithLabel(category: String, action: String, label: String) {
        tracker.send(EventBuilder().setCategory(category).setAction(action).setLabel(label).build())
    }

}
