package fr.melteza.actionouverite.ui.rate

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.ratedialog.RateTextFormatter
import fr.melteza.actionouverite.enfants.R
import kotlinx.android.synthetic.main.fragment_rate.*
import store.StoreLauncher
import promo.AnalyticsTracker
import u0.a_2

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
        // Logged on every resume, not only on first display.
        analytics.logScreenView(requireActivity(), "Rate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setScreenTitle(R.string.rate_title)

        rate_button.setOnClickListener {
            StoreLauncher.open(requireActivity())
        }

        // textListener is a property, so this and onDestroyView pass the same instance.
        a_2.a().p(textListener)
    }

    override fun onDestroyView() {
        // Called before super, while the fragment's views still exist.
        a_2.a().q(textListener)
        super.onDestroyView()
    }

    private val textListener = object : a_2.d_2() {
        override fun a(e: Throwable) {
            // Synthetic views resolve to null once the fragment has no view, so each update is
            // skipped then.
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
                        forceUpperCase = true
                    )
                }
            // LinkMovementMethod makes links in the formatted text respond to taps.
            rate_text_other
                ?.let { textView ->
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
        }

        override fun b() {
            val textLoader = a_2.a()
            // Unlike a, this path applies emoticons, keeps the original case, and passes both
            // texts through textLoader.l.
            val line1 = formatting.applyEmoticons(getString(R.string.rate_text_line1))
            val other = formatting.formatText(
                requireContext(),
                rate_text_other,
                R.string.rate_text_other,
                forceUpperCase = false
            )
            rate_text_line1
                ?.let { textView ->
                    textView.text = textLoader.l(line1)
                }
            rate_text_other
                ?.let { textView ->
                    textView.text = textLoader.l(other)
                }
            rate_text_other
                ?.let { textView ->
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
        }
    }

}
