/*
 * Opens the share bottom sheet four times and taps each of its four rows. share() reopens the
 * sheet, taps a row, checks that the sheet closed and returns the started intent, or null if none.
 * The results cover a Twitter intent, the Facebook activity, a toast when no Messenger app exists,
 * and a system chooser. Finally the analytics log must hold a show event for each opening, plus
 * one event per row that shared.
 */
package fr.melteza.actionouverite.ui.share

import android.content.Intent
import android.content.pm.PackageManager
import com.facebook.FacebookActivity
import fr.melteza.actionouverite.enfants.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testsupport.app
import testsupport.idle
import testsupport.PlayScreens.navHost
import testsupport.PlayScreens.row
import testsupport.mainScreen
import testsupport.PlayScreens.tap

@RunWith(RobolectricTestRunner::class)
class BottomSheetShareTest {

    @Test
    fun eachRowSharesItsWayAndClosesTheSheet() {
        val main = mainScreen()
        // Grants every permission the app's manifest requests.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The sheet is found each time by its tag in the nav host's child fragment manager, must
        // have four rows, and is no longer added after the tap.
        fun share(position: Int): Intent? {
            main.tap(R.id.shareButton)
            val sheet = main.navHost().childFragmentManager.findFragmentByTag("BottomSheetShare") as BottomSheetShare
            val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.share_recyclerview)
            assertEquals(4, rows.adapter!!.itemCount)
            rows.row(position).performClick()
            idle()
            assertFalse(sheet.isAdded)
            return shadowOf(main).nextStartedActivity
        }

        // Row 0 targets the Twitter package and carries the game link as text.
        val twitter = share(0)!!
        assertEquals("com.twitter.android", twitter.`package`)
        assertEquals("https://game.example", twitter.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(FacebookActivity::class.java.name, share(1)!!.component!!.className)
        assertNull(share(2)) // no Messenger app: a toast
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast())
        // Row 3 wraps a plain text share in a chooser; its inner intent holds the invite sentence
        // and the link.
        val chooser = share(3)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Viens jouer à Action ou Vérité Enfants avec moi !\nhttps://example.com/action-ou-verite-enfants",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Extracts the action of each bottom_sheet_share event from the analytics log lines, in
        // order.
        val logged = ShadowLog.getLogsForTag("GAv4").mapNotNull { Regex("&ec=bottom_sheet_share, &ea=(\\w+)").find(it.msg)?.groupValues?.get(1) }
        // Each opening logs "show", and each row that shared logs its name; Messenger logs nothing
        // beyond its "show".
        assertEquals(listOf("show", "twitter", "show", "facebook", "show", "show", "chooser"), logged)
    }
}
