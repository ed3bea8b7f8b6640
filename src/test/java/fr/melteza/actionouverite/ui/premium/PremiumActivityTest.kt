/*
 * Opens the premium screen from settings and checks its two states. Before a purchase the buy
 * button shows; a click on this host starts no flow because no SKU details exist. After a purchase
 * is delivered, the same open screen swaps to the purchased text.
 */
package fr.melteza.actionouverite.ui.premium

import android.view.View
import android.widget.Button
import android.widget.TextView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.deliverPurchase
import testsupport.idle
import testsupport.opened

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @Test
    fun buyButtonUntilPremiumThenPurchasedText() {
        // Settings is built as the parent so PremiumActivity.start has a real activity to start
        // from.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        PremiumActivity.start(settings)
        val screen = settings.opened(PremiumActivity::class.java)
        val buy = screen.findViewById<Button>(R.id.buyPremiumButton)
        val purchased = screen.findViewById<TextView>(R.id.premiumPurchasedTextView)
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(screen.getString(R.string.premium_screen_buy_button), buy.text)
        // The purchased text starts invisible, not gone.
        assertEquals(View.INVISIBLE, purchased.visibility)

        // No SKU details on this host: nothing is bought, no purchase flow starts.
        buy.performClick()
        idle()
        // No activity was started by the click.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(View.INVISIBLE, purchased.visibility)

        // The swap happens on the screen already open, without reopening it.
        deliverPurchase(app)
        assertEquals(View.INVISIBLE, buy.visibility)
        assertEquals(View.VISIBLE, purchased.visibility)
    }
}
