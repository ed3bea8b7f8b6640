/*
 * Checks the rate screen's texts, its mail link and its store button, both with and without
 * handlers for those intents. open() starts the screen from settings, line1() waits for the
 * EmojiCompat callback to fill the first line, and clickMailLink() fires the link span in the
 * second text. One test installs a loaded EmojiCompat to take the success path and resets it
 * afterwards, since EmojiCompat is process-wide.
 */
package fr.melteza.actionouverite.ui.rate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.waitFor
import testsupport.app
import testsupport.opened

@RunWith(RobolectricTestRunner::class)
class RateActivityTest {

    /**
     * Builds a settings activity as parent, starts the rate screen from it and returns the opened
     * activity.
     */
    private fun open(): RateActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        RateActivity.start(settings)
        return settings.opened(RateActivity::class.java)
    }

    /** Waits for EmojiCompat's callback to fill the first text. */
    private fun line1(screen: RateActivity): TextView {
        val line1 = screen.findViewById<TextView>(R.id.rate_text_line1)
        waitFor { line1.text.isNotEmpty() }
        return line1
    }

    /**
     * single() requires exactly one ClickableSpan in the text; its onClick is called directly with
     * the text view.
     */
    private fun clickMailLink(screen: RateActivity) {
        val other = screen.findViewById<TextView>(R.id.rate_text_other)
        assertTrue(other.text.startsWith("Si tu aimes"))
        (other.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(other)
    }

    @Test
    fun textsFilledWithoutHandOkMailLinkAndStorePage() {
        val screen = open()
        // The emoji font can't load here: the failure path drops the hand-ok.
        assertEquals("Tu t'amuses bien ?  :)", line1(screen).text.toString())

        clickMailLink(screen)
        // The mail link starts an intent whose data is a mailto URI containing the helper address.
        val mail = shadowOf(screen).nextStartedActivity.data!!
        assertEquals("mailto", mail.scheme)
        assertTrue(mail.toString().contains(screen.getString(R.string.mail_helper_email)))

        screen.findViewById<TextView>(R.id.rate_button).performClick()
        // The rate button opens the store app page built from this package name.
        assertEquals(Uri.parse("market://details?id=${screen.packageName}"), shadowOf(screen).nextStartedActivity.data)
    }

    @Test
    fun loadedEmojiFontShowsEmoticons() {
        // The loader reports loaded at once with a metadata repo built on the default typeface, so
        // the success path fills the line.
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader {
            it.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
        }) {})
        try {
            // The expected line carries emoji characters where the failure path had the text
            // smiley.
            assertEquals("Tu t'amuses bien ? \uD83D\uDC4C \uD83D\uDE42", line1(open()).text.toString())
        } finally {
            // Resetting to null in finally keeps this configured instance away from other tests.
            EmojiCompat.reset(null as EmojiCompat?)
        }
    }

    @Test
    fun withoutMailOrStoreAppErrorToastAndWebPage() {
        // Only the web store page gets a resolving browser; with checkActivities(true), the mailto
        // and store-app intents then find no handler.
        val web = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        shadowOf(app).checkActivities(true)
        val screen = open()
        line1(screen)

        clickMailLink(screen)
        // With no mail app, the link shows the error toast instead of starting anything.
        assertEquals(screen.getString(R.string.mail_helper_error), ShadowToast.getTextOfLatestToast())

        screen.findViewById<TextView>(R.id.rate_button).performClick()
        // With no store app, the rate button falls back to the web page.
        assertEquals(web, shadowOf(screen).nextStartedActivity.data)
    }
}
