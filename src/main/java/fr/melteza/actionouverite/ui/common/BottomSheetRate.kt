/*
 * Bottom sheet asking the user to rate the app, shown only when stored preferences say it is due.
 * Callers go through showIfEligible, which runs its checks and then calls showDialog to open the
 * sheet 200 ms later. The buttons log analytics, and rating also opens the store and records that
 * the user rated.
 */
package fr.melteza.actionouverite.ui.common

import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import fr.melteza.actionouverite.enfants.R
import kotlinx.android.synthetic.main.fragment_rate_app.*
import promo.AnalyticsTracker
import settings.AppPreferences
import util.StoreLauncher
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BottomSheetRate : BottomSheetDialogFragment() {

    @Inject lateinit var userPrefs: AppPreferences
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * True once more than two days (172,800,000 ms) have passed since the stored prompt time, e.g.
     * a time three days ago gives true.
     */
    private val isRatePromptDue: Boolean
        get() = userPrefs.lastRatePromptTime() + TimeUnit.DAYS.toMillis(2) < System.currentTimeMillis()

    private val isRateReminderDue: Boolean
        get() = userPrefs.lastRateReminderTime() + TimeUnit.DAYS.toMillis(2) < System.currentTimeMillis()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through AppTheme so the layout resolves that theme's attributes whatever the
        // dialog's own theme is.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.fragment_rate_app, container)
    }

    fun showIfEligible(fragmentManager: FragmentManager) {
        // Skips if the sheet is already attached so calls do not stack it; each later check
        // likewise returns early.
        if (isAdded) {
            return
        }

        if (userPrefs.hasRated()) {
            return
        }

        // wait for 5 launches unless the reminder delay has passed
        val dontPrompt = userPrefs.launchCount() < 5 && !isRateReminderDue
        // For example, 3 launches with the last reminder one day ago returns here, while 3
        // launches with it three days ago goes on.
        if (dontPrompt) {
            return
        }

        if (!isRatePromptDue) {
            return
        }

        // The reminder timestamp is written at once, before the delayed show runs.
        showDialog(fragmentManager)

        // set the timestamp of the prompt
        userPrefs.setLastRateReminderTime(System.currentTimeMillis())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so the fields are set before later lifecycle steps use
        // them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        no_button.setOnClickListener {
            analytics.logBottomSheetRateNoThanks()
            dismiss()
        }

        rate_button.setOnClickListener {
            // The store launch and the rated flag happen only while attached to an activity; the
            // sheet dismisses either way.
            activity?.let {
                StoreLauncher.launch(it)
                analytics.logBottomSheetRateRate()
                userPrefs.setRated(true)
            }
            dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread.
        Handler().postDelayed({
            show(fragmentManager, "BottomSheetRate")
        }, 200)
    }
}
