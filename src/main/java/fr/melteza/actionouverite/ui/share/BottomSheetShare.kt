/*
 * Shows a bottom sheet listing share targets through ShareAdapter, with this fragment acting as
 * the adapter's listener. A tapped ShareType is mapped to one ShareHelper call and the sheet then
 * closes. showSheet is the guarded way to open it and logs each real show.
 */
package fr.melteza.actionouverite.ui.share

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.ShareType
import fr.melteza.actionouverite.ui.share.adapter.ShareAdapter
import javax.inject.Inject
import promo.AnalyticsTracker
import promo.ShareHelper

class BottomSheetShare : BottomSheetDialogFragment(), ShareAdapter.ShareListener {

    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var socialShare: ShareHelper

    companion object

    fun showSheet(fragmentManager: FragmentManager) {
        // If the fragment is already added, showing it again is skipped, and so is the analytics
        // event.
        if (isAdded) return
        show(fragmentManager, "BottomSheetShare")
        analytics.logBottomSheetShareShown()
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so they are ready before the view is
        // created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The inflater is wrapped in AppTheme, so the sheet's views take that theme whatever the
     * dialog's own context uses.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? =
            inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppTheme))
                    .inflate(R.layout.fragment_share, container)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this fragment as the listener routes each row tap to onShareSelected.
        val adapter = ShareAdapter(this@BottomSheetShare)
        requireView().findViewById<RecyclerView>(R.id.share_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.share_recyclerview).layoutManager = LinearLayoutManager(context)
    }

    override fun onShareSelected(shareType: ShareType) {
        // ShareType values not listed here trigger no share, but the sheet still dismisses.
        when (shareType) {
            ShareType.TWITTER -> socialShare.shareTwitterIntent()
            ShareType.FACEBOOK -> socialShare.shareAppViaShareDialog()
            ShareType.MESSENGER -> socialShare.shareViaMessenger()
            ShareType.CHOOSER -> socialShare.shareTextChooser()
            else -> Unit
        }
        dismiss()
    }
}
