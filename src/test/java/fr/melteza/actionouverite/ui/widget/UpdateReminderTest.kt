/*
 * Drives UpdateReminder against the main screen with JSON configs and checks its dialogs through
 * Robolectric's shadows. Each reminder() call loads a config and checks at once, so the config
 * decides whether a dialog appears. An optional update can be cancelled and postponed, and its
 * positive button opens the store page. A forced update hides the postpone button and cannot be
 * cancelled.
 */
package fr.melteza.actionouverite.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.app
import testsupport.idle
import testsupport.mainScreen

@RunWith(RobolectricTestRunner::class)
class UpdateReminderTest {

    private val activity = mainScreen()

    private fun reminder(json: String) =
        UpdateReminder(activity, activity.lifecycle, app.moshi)
            .apply { loadConfig(json); checkForUpdate() }

    private fun config(enabled: Boolean, version: Int, force: Boolean) =
        """{"enabled":$enabled,"versionCode":$version,"force_update":$force}"""

    @Test
    fun shownOnlyWhenEnabledAndNewer() {
        val before = ShadowDialog.getLatestDialog()
        reminder(config(true, 30, false))
        reminder(config(false, 31, true))
        // Neither the enabled config with version 30 nor the disabled one with 31 built a dialog,
        // so the latest dialog is still the one from before.
        assertSame(before, ShadowDialog.getLatestDialog())

        val optional = reminder(config(true, 31, false))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Plus tard", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertEquals(true, shadowOf(dialog as Dialog).isCancelable)
        // A config missing a key leaves the earlier one
        optional.loadConfig("""{"enabled":false,"versionCode":31}""")
        // The dialog is dismissed first, so isShowing afterwards proves that checkForUpdate showed
        // it again from the earlier, still-kept config.
        dialog.dismiss()
        optional.checkForUpdate()
        assertEquals(true, dialog.isShowing)

        // Clearing earlier started intents makes nextStartedActivity return the intent the
        // positive button fires.
        shadowOf(activity).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=fr.melteza.actionouverite.enfants",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun forcedOneCannotBeDismissed() {
        reminder(config(true, 31, true))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertEquals(false, shadowOf(dialog as Dialog).isCancelable)
    }
}
