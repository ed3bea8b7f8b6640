/*
 * Decides on each call whether the rate dialog may appear. It combines a resource switch, a
 * session counter raised by incrementActions, and the choice, time and previous-actions count
 * stored in AppPreferences. The counter lives only in this instance.
 */
package app.ratedialog

import android.content.Context
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.RateDialogAction
import settings.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Decides whether the rate dialog should be shown, from the user's last choice in it
 * and the number of actions done in this session.
 */
class RatePolicy(context: Context, private val prefs: AppPreferences) {
    companion object {
        const val MIN_COUNT = 5
        const val MIN_DAYS_UNTIL_REPEAT = 30
        const val DAYS_BETWEEN_LATER_ASK = 1
    }


    private val enabled: Boolean = context.resources.getBoolean(R.bool.developer_presentation_rate_enabled)

    private var actionCount: Int = 0

    fun incrementActions() {
        actionCount++
    }


    fun shouldShowRate(force: Boolean): Boolean {
        // Both a forced request and a disabled resource flag return false before any preference is
        // read.
        if(force || !enabled) {
            return false
        }

        val persistedUserChoice = prefs.getRateDialogAction()

        val time = prefs.getRateDialogActionTime()
        val currentTime = System.currentTimeMillis()
        val previousActionsCount = prefs.getPreviousActionsCount()


        return when (persistedUserChoice) {
            RateDialogAction.NONE -> {
                previousActionsCount >= MIN_DAYS_UNTIL_REPEAT && actionCount >= MIN_COUNT
            }
            RateDialogAction.RATE -> false
            RateDialogAction.LATER -> {
                // For example, after LATER with 5 session actions and 25 hours elapsed, 90,000,000
                // ms is at least 86,400,000 ms, so the dialog shows. At 23 hours it does not.
                actionCount >= MIN_COUNT && (currentTime - time) >= TimeUnit.DAYS.toMillis(DAYS_BETWEEN_LATER_ASK.toLong())
            }
        }
    }


}
