/*
 * Shows a dialog that asks the user to rate the app. It cannot be cancelled, and its two texts are
 * filled in only when emoji support finishes loading or fails to load. The emoji callback is
 * registered in onAttach and unregistered in onDetach, and each of its branches checks isAdded
 * before touching the view. Both buttons save the choice and the current time to preferences, log
 * analytics tagged with the origin string passed to newInstance, then dismiss.
 */
package fr.melteza.actionouverite.ui.rate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.RateDialogAction
import fr.melteza.actionouverite.ui.widget.Button3D
import javax.inject.Inject
import app.ratedialog.RateTextFormatter
import promo.AnalyticsTracker
import settings.AppPreferences
import util.StoreLauncher

class RateDialogFragment : DialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var prefs: AppPreferences
    @Inject
    lateinit var formatting: RateTextFormatter

    /**
     * Set in onCreate from the arguments bundle and read by both click handlers when logging
     * analytics.
     */
    private lateinit var showingFrom: String

    // Fills the texts once emoji support has loaded, or falls back when it failed
    private val listener = object : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            // The callback can arrive after the fragment has left its activity, so the views are
            // touched only while it is still added.
            if (isAdded) {
                val processor = EmojiCompat.get()
                requireView().findViewById<TextView>(R.id.anotherRateTextView).text =
                        processor.process(formatting.applyEmoticons(getString(R.string.rate_text_line1)))
                requireView().findViewById<TextView>(R.id.rate_text_other).run {
                    text = processor.process(
                            formatting.formatText(
                                    requireContext(),
                                    requireView().findViewById(R.id.rate_text_other),
                                    R.string.rate_text_other,
                                    false))
                    // Without LinkMovementMethod, link spans in the formatted text would show but
                    // not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

        }

        // If emoji loading fails, the same texts are shown without emoji processing, with the last
        // formatText argument set to true.
        override fun onFailed(throwable: Throwable?) {
            if (isAdded) {
                requireView().findViewById<TextView>(R.id.anotherRateTextView).text =
                        formatting.stripHandOk(getString(R.string.rate_text_line1))
                requireView().findViewById<TextView>(R.id.rate_text_other).run {
                    text = formatting.formatText(
                            requireContext(),
                            requireView().findViewById(R.id.rate_text_other),
                            R.string.rate_text_other,
                            true)
                    movementMethod = LinkMovementMethod.getInstance()
                }

            }
        }
    }

    companion object Factory {

        private const val SHOW_FROM_EXTRA = "SHOW_FROM_EXTRA"

        /**
         * Always use this factory, because onCreate reads SHOW_FROM_EXTRA with !! and throws if
         * the arguments or that key are missing.
         */
        fun newInstance(showFrom: String) = RateDialogFragment().apply {
            arguments = Bundle().apply { putString(SHOW_FROM_EXTRA, showFrom) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics, prefs and formatting are set before
        // any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        showingFrom = arguments!!.getString(SHOW_FROM_EXTRA)!!
    }

    override fun onDetach() {
        super.onDetach()
        // This undoes the registration in onAttach, so a detached fragment no longer receives
        // emoji callbacks and is not kept referenced by EmojiCompat.
        EmojiCompat.get().unregisterInitCallback(listener)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_fragment_rate, container, false).apply {

                // The transparent background lets the layout draw its own shape, and the no-title
                // feature has to be requested before the dialog's content is set.
                requireDialog().window!!.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    requestFeature(Window.FEATURE_NO_TITLE)
                }

                // With cancelling off, the back key and outside touches do nothing, so the dialog
                // closes only through the two buttons below.
                isCancelable = false
            }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EmojiCompat.get().registerInitCallback(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rate button opens the store, saves RATE, logs with the origin and dismisses; the
        // later button follows the same steps without the store.
        requireView().findViewById<Button3D>(R.id.anotherRateButton).setOnClickListener {
            StoreLauncher.launch(requireActivity())
            saveAction(RateDialogAction.RATE)
            analytics.logRateDialogRate(showingFrom)
            dismiss()
        }
        requireView().findViewById<Button>(R.id.anotherLaterButton).setOnClickListener {
            saveAction(RateDialogAction.LATER)
            analytics.logRateDialogLater(showingFrom)
            dismiss()
        }
    }

    /**
     * Saves the chosen action, the time in milliseconds and the constant 26 together, so all three
     * are written on each button press.
     */
    private fun saveAction(action: RateDialogAction) = prefs.run {
        setRateDialogAction(action)
        setRateDialogActionTime(System.currentTimeMillis())
        setRateVersion(26)
    }
}
