/*
 * Checks the rate screen's text formatter on a real RateFragment. For both values of removeHandOk,
 * formatText must bold exactly two phrases and make a single clickable link. Clicking that link
 * starts an ACTION_VIEW intent with a mailto URI. applyEmoticons replaces text smileys such as ;)
 * with emoji characters. stripHandOk removes the hand marker from a line and leaves the other
 * smiley as text.
 */
package app.ratedialog

import android.content.Intent
import android.graphics.Typeface
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.widget.TextView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.rate.RateActivity
import fr.melteza.actionouverite.ui.rate.RateFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateTextFormatterTest {

    @Test
    fun boldMailLinkAndEmoticons() {
        val activity = Robolectric.buildActivity(RateActivity::class.java).setup().get()
        // The activity holds a single fragment, a RateFragment, and its formatting property is the
        // formatter under test.
        val formatter = (activity.supportFragmentManager.fragments.single() as RateFragment).formatting
        val view = TextView(activity)
        // The bold spans and the link are checked the same way whether or not the hand marker is
        // removed.
        for (removeHandOk in listOf(false, true)) {
            val text = formatter.formatText(activity, view, R.string.rate_text_other, removeHandOk)
            fun spanned(span: Any) = text.substring(text.getSpanStart(span), text.getSpanEnd(span))
            assertEquals(listOf("Action ou Vérité Enfants", "beaucoup"),
                text.getSpans(0, text.length, StyleSpan::class.java)
                    .filter { it.style == Typeface.BOLD }.map { spanned(it) })
            val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
            assertEquals("Écris-nous", spanned(link))
            // Clicking the span is expected to start an activity, which the shadow reads back
            // below.
            link.onClick(view)
            val mail = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
            assertEquals(true, mail.data.toString().startsWith("mailto:feedback@example.com?subject="))
        }
        val line1 = activity.getString(R.string.rate_text_line1)
        assertEquals("Tu t'amuses bien ? \uD83D\uDC4C \uD83D\uDE42", formatter.applyEmoticons(line1))
        assertEquals("\uD83D\uDE09", formatter.applyEmoticons(";)"))
        // Removing the marker keeps the spaces on both sides of it, hence two spaces before :).
        assertEquals("Tu t'amuses bien ?  :)", formatter.stripHandOk(line1))
    }
}
