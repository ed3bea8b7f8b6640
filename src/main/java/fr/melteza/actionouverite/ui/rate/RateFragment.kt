/*
 * Shows the rate screen, with a button that opens the store and two texts filled in once
 * EmojiCompat finishes loading. If loading succeeds, emoticons are applied and both texts go
 * through EmojiCompat.process. If it fails, the hand-ok is stripped and the plain texts are set.
 * The callback is registered when the view is created and removed when it is destroyed.
 */
package fr.melteza.actionouverite.ui.rate

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.text.EmojiCompat
import app.ratedialog.RateTextFormatter
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_rate.*
import promo.AnalyticsTracker
import util.StoreLauncher

class RateFragment : BaseFragment() {

    companion object {
        fun newInstance(): RateFragment {
            return RateFragment()
        }
    }

    lateinit var analytics: AnalyticsTracker
    lateinit var formatting: RateTextFormatter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rate, container, false)
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(requireActivity(), "Rate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitleRes(R.string.rate_title)

        rate_button.setOnClickListener {
            StoreLauncher.launch(requireActivity())
        }

        // If EmojiCompat has already finished loading, the registered callback is still invoked,
        // so the texts get filled either way.
        EmojiCompat.get().registerInitCallback(textListener)
    }

    override fun onDestroyView() {
        // Removing the callback here stops a late load result from writing into a view that has
        // been destroyed.
        EmojiCompat.get().unregisterInitCallback(textListener)
        super.onDestroyView()
    }

    /**
     * Initialized when the fragment is constructed, so it already exists by onViewCreated even
     * though it is declared below.
     */
    private val textListener = object : EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            // The synthetic view lookups can yield null once the view is gone, so each assignment
            // is guarded.
            rate_text_line1
                ?.let { textView ->
                    textView.text = formatting.stripHandOk(getString(R.string.rate_text_line1))
                }
            rate_text_other
                ?.let { textView ->
                    textView.text = formatting.formatText(
                        requireContext(),
                        rate_text_other,
                        R.string.rate_text_other,
                        shouldRemoveHandOk = true
                    )
                }
            // LinkMovementMethod makes any links in the formatted text respond to taps.
            rate_text_other
                ?.let { textView ->
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
        }

        override fun onInitialized() {
            val processor = EmojiCompat.get()
            // Unlike onFailed, this path applies emoticons instead of removing the hand-ok, and
            // passes both texts through processor.process.
            val line1 = formatting.applyEmoticons(getString(R.string.rate_text_line1))
            val other = formatting.formatText(
                requireContext(),
                rate_text_other,
                R.string.rate_text_other,
                shouldRemoveHandOk = false
            )
            // process wraps the emoji it finds in spans that EmojiCompat draws, instead of leaving
            // them to the system font.
            rate_text_line1
                ?.let { textView ->
                    textView.text = processor.process(line1)
                }
            rate_text_other
                ?.let { textView ->
                    textView.text = processor.process(other)
                }
            rate_text_other
                ?.let { textView ->
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
        }
    }

}
