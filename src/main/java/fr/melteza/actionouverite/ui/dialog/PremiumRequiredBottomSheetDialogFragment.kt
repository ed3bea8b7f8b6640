/*
 * Bottom sheet shown when a feature needs premium, offering a purchase through BillingManager and
 * a link explaining why the app is not free. Callers use the companion show, which avoids adding a
 * second copy under the same tag. Once the view exists the sheet observes the premium setting and
 * closes itself with a toast when it becomes true, logging a purchase only if the buy button was
 * pressed in this instance.
 */
package fr.melteza.actionouverite.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.platform.BillingManager
import fr.melteza.actionouverite.ui.why_not_free.WhyNotFreeActivity
import javax.inject.Inject
import promo.AnalyticsTracker
import settings.UserSettings

class PremiumRequiredBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject lateinit var userSettings: UserSettings
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Set by the buy button so a premium change caused elsewhere is not logged as a purchase from
     * this sheet.
     */
    private var purchaseStarted: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected here, before onCreate, so the fields are ready by onCreateView.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_premium_required, container, false)
        // Clears the window background so the layout's own background shapes show through.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        analytics.logPremiumRequiredShown()
        // Ties billingManager to this fragment's lifecycle so it receives its events while the
        // sheet lives.
        lifecycle.addObserver(billingManager)

        view.findViewById<Button>(R.id.buy_button).setOnClickListener {
            purchaseStarted = true
            billingManager.purchasePremium(requireActivity())
            analytics.logPremiumRequiredCtaPressed()
        }

        view.findViewById<Button>(R.id.why_not_free).setOnClickListener {
            WhyNotFreeActivity.start(requireActivity())
        }

        userSettings.premium.observe(this, Observer { isPremium ->
            if (isPremium) {
                if (purchaseStarted) {
                    analytics.logPremiumRequiredPurchased()
                }
                dismiss()
                Toast.makeText(requireContext(), R.string.premium_version_enabled, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        private const val TAG = "premium_required_dialog_fragment"

        fun show(fragmentManager: FragmentManager) {
            // A fragment found under the tag but not added is reused instead of building a new
            // one.
            var dialogFragment = fragmentManager.findFragmentByTag(TAG)
            // Already displayed, no need to recreate a dialog
            if (dialogFragment?.isAdded == true) {
                return
            }

            // Create the dialog fragment or reuse the one saved in the fragment manager
            dialogFragment = dialogFragment ?: PremiumRequiredBottomSheetDialogFragment()
            // commit() is asynchronous, so the fragment is added on a later pass of the main
            // thread.
            fragmentManager.beginTransaction().add(dialogFragment, TAG).commit()
        }
    }
}
