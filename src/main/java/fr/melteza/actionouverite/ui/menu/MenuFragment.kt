/*
 * Main menu screen: the play button leads either to player selection or to the category chooser,
 * based on the player count from MenuViewModel, and the other buttons open settings, premium, the
 * cross-promo store page, the rate flow and the share sheet. Play clicks pass through an Rx chain
 * that is cleared in onDestroyView, while the other buttons use plain click listeners. The
 * cross-promo target and its label both depend on whether the remote config value equals
 * "sexgame". MainActivity calls updateCrossPromoText after the config fetch so that the label
 * matches the fetched value.
 */
package fr.melteza.actionouverite.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ratedialog.RatePolicy
import com.jakewharton.rxbinding2.view.RxView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import fr.melteza.actionouverite.ui.widget.Button3D
import fr.melteza.actionouverite.ui.share.BottomSheetShare
import util.StoreLauncher
import util.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import promo.AnalyticsTracker
import promo.RemoteConfigHelper
import fr.melteza.actionouverite.ui.base.BaseFragment
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MenuFragment: BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var bottomSheetShare: Lazy<BottomSheetShare>
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var ratePolicy: RatePolicy
    @Inject lateinit var remoteConfig: RemoteConfigHelper

    private lateinit var viewModel: MenuViewModel
    /**
     * Holds the play-button subscription for the life of the view; it is cleared rather than
     * disposed, so it can take a new subscription when the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Any count above zero opens player selection; zero or a negative count opens the category
     * chooser with the arguments from createArgs.
     */
    private fun navigateOnPlayerCount(playerCount: Int) {
        if (playerCount > 0) {
            findNavController().navigate(R.id.select_players_fragment)
        } else {
            findNavController().navigate(
                R.id.choose_category_fragment,
                CategoryChooserFragment.createArgs()
            )
        }
    }

    private fun openSettings(view: View) {
        SettingsActivity.start(requireActivity())
    }

    private fun openPremium(view: View) {
        PremiumActivity.start(requireActivity())
    }

    /**
     * Any other value, including an empty one, picks the second package string, so the target
     * matches the label chosen in updateCrossPromoText.
     */
    private fun openCrossPromo(view: View) {
        val packageName = if (remoteConfig.getMenuCrossPromo() == "sexgame")
            getString(R.string.cross_promo_sexgame)
        else
            getString(R.string.cross_promo_tod_hot)

        StoreLauncher.launch(requireActivity(), packageName)
    }

    private fun rateApp(view: View) {
        // The boolean resource chooses between the in-app rate screen and a store launch with a
        // toast; the click is logged in both cases.
        if (resources.getBoolean(R.bool.developer_presentation_rate_enabled)) {
            findNavController().navigate(R.id.rate_fragment)
        } else {
            StoreLauncher.launch(requireActivity())
            Toast.makeText(requireActivity(), R.string.menu_rate_message, Toast.LENGTH_LONG).show()
        }
        analytics.logMenuRateClicked()
    }

    private fun openShare(view: View) {
        bottomSheetShare.get().showSheet(parentFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(requireActivity(), "Menu")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(MenuViewModel::class.java)

        // withLatestFrom drops clicks until playerCount has emitted at least once, then pairs each
        // click with the latest count, for example 3 leads to player selection. The pairing runs
        // on the io scheduler, and the result moves back to the main thread for navigation.
        RxView.clicks(view.findViewById<View>(R.id.play_button))
            .observeOn(Schedulers.io())
            .withLatestFrom(viewModel.playerCount(), BiFunction<Any, Int, Int> { _, playerCount -> playerCount })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::navigateOnPlayerCount)
            .addTo(disposables)

        view.findViewById<View>(R.id.settingsButton).setOnClickListener(::openSettings)
        view.findViewById<View>(R.id.premiumButton).setOnClickListener(::openPremium)
        view.findViewById<View>(R.id.crossPromoButton).setOnClickListener(::openCrossPromo)
        view.findViewById<View>(R.id.rateButton).setOnClickListener(::rateApp)
        view.findViewById<View>(R.id.shareButton).setOnClickListener(::openShare)
    }

    /**
     * requireView throws if the fragment has no view, so this must be called only between
     * onViewCreated and onDestroyView.
     */
    fun updateCrossPromoText() {
        if (remoteConfig.getMenuCrossPromo() == "sexgame") {
            requireView().findViewById<Button3D>(R.id.crossPromoButton).text = getString(R.string.menu_sexgame_button)
        } else {
            requireView().findViewById<Button3D>(R.id.crossPromoButton).text = getString(R.string.menu_tod_button)
        }
    }
}
