/*
 * Shows a rate prompt that cannot be cancelled, fills its texts once EmojiCompat finishes loading,
 * and stores the user's choice for RatePolicy. The host builds it through newInstance with a label
 * of where it was shown from. onCreate injects dependencies and reads that label, and onAttach and
 * onDetach register and remove the emoji callback. Each button stores the action, logs an
 * analytics event tagged with the label, then dismisses the dialog.
 */
package app.ratedialog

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
import di.Injector
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.RateDialogAction
import fr.melteza.actionouverite.ui.widget.Button3D
import promo.AnalyticsTracker
import settings.AppPreferences
import util.StoreLauncher

class RateDialogFragment : DialogFragment() {
    private lateinit var showingFrom: String
    lateinit var prefs: AppPreferences
    lateinit var analytics: AnalyticsTracker
    lateinit var formatting: RateTextFormatter

    /**
     * On success the emoticon codes become emoji and go through EmojiCompat. On failure the
     * hand-ok code is stripped and the text is set unprocessed. Both paths make rate_text_other
     * respond to taps on its mail span.
     */
    private val rateListener = object : EmojiCompat.InitCallback() {
        override fun onInitialized() {

            // Dialog may have closed by the time we loaded this.
            if (isAdded) {
                val processor = EmojiCompat.get()
                val text1 = formatting.applyEmoticons(getString(R.string.rate_text_line1))

                // The false argument makes formatText replace emoticons instead of stripping the
                // hand-ok code, matching text1.
                val text2Raw = formatting.formatText(
                        requireContext(),
                        requireView().findViewById(R.id.rate_text_other),
                        R.string.rate_text_other,
                        false
                )

                requireView().findViewById<TextView>(R.id.anotherRateTextView).text = processor.process(text1)
                requireView().findViewById<TextView>(R.id.rate_text_other).text = processor.process(text2Raw)
                requireView().findViewById<TextView>(R.id.rate_text_other).movementMethod = LinkMovementMethod.getInstance()
            }
        }

        override fun onFailed(e: Throwable?) {

            // Dialog may have closed by the time we loaded this.
            if (isAdded) {
                requireView().findViewById<TextView>(R.id.anotherRateTextView).text = formatting.stripHandOk(getString(R.string.rate_text_line1))
                requireView().findViewById<TextView>(R.id.rate_text_other).text = formatting.formatText(
                        requireContext(),
                        requireView().findViewById(R.id.rate_text_other),
                        R.string.rate_text_other,
                        true
                )
                requireView().findViewById<TextView>(R.id.rate_text_other).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object {
        private val SHOW_FROM_EXTRA = "SHOW_FROM_EXTRA"


        /**
         * The label is put in the arguments bundle so it is restored with the fragment. onCreate
         * throws a NullPointerException when it is absent, so create the dialog only through here.
         */
        fun newInstance(showFrom: String): RateDialogFragment {
            return RateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(SHOW_FROM_EXTRA, showFrom)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit prefs, analytics and formatting fields. Reading any of them before
        // this throws UninitializedPropertyAccessException.
        Injector.inject(this)

        super.onCreate(savedInstanceState)

        showingFrom = arguments!!.getString(SHOW_FROM_EXTRA)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_rate, container, false).apply {
            // The transparent background leaves only the inflated layout visible. The no-title
            // feature must be requested before the dialog's content is set, which DialogFragment
            // does after this method returns.
            with(requireDialog().window!!) {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }

            // The back button and outside taps no longer dismiss the dialog, so only the two
            // buttons close it.
            isCancelable = false
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Matches the registration in onAttach, so EmojiCompat does not call back into a detached
        // fragment.
        EmojiCompat.get().unregisterInitCallback(rateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button3D>(R.id.anotherRateButton).setOnClickListener {
            onRateClick(it)
        }
        requireView().findViewById<Button>(R.id.anotherLaterButton).setOnClickListener {
            onLaterClick(it)
        }
    }

    private fun onRateClick(view: View) {
        StoreLauncher.launch(requireActivity())

        recordAction(RateDialogAction.RATE)

        analytics.logRateDialogRate(showingFrom)
        dismiss()
    }

    private fun onLaterClick(view: View) {
        recordAction(RateDialogAction.LATER)

        analytics.logRateDialogLater(showingFrom)
        dismiss()
    }

    /**
     * RatePolicy reads back the action and time stored here. RATE stops every later prompt, while
     * LATER allows another after DAYS_BETWEEN_LATER_ASK days.
     */
    private fun recordAction(action: RateDialogAction) {
        prefs.setRateDialogAction(action)
        prefs.setRateDialogActionTime(System.currentTimeMillis())
        prefs.setRateDialogDelay(RatePolicy.MIN_DAYS_UNTIL_REPEAT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EmojiCompat.get().registerInitCallback(rateListener)
    }
}
