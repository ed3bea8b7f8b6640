/*
 * Runs one truth-or-dare game screen. It reads category and player ids from the arguments, passes
 * them to GameViewModel, then redraws itself from the view model's gameState and gameEvent
 * streams. Tapping the dare button can show a promotional dare instead of a real one: rating the
 * app, sharing with friends or Facebook, or a Twitter share, as SocialShareDare decides. Finished
 * dares go through finishDare, which records the dare, may show an interstitial ad, ends the turn
 * and may open the rate dialog. Two animator sets, built on first use, animate the controls in.
 * When soundOn is set, text-to-speech reads each prompt aloud.
 */
package fr.melteza.actionouverite.ui.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider

import app.ratedialog.RateDialogFragment
import app.ratedialog.RatePolicy

import settings.AppPreferences

import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.GameState

import util.addTo
import util.StoreLauncher

import dagger.Lazy
import java.util.Random

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_game.*

import promo.AnalyticsTracker
import promo.ShareHelper

import ads.AdManager

import fr.melteza.actionouverite.ui.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable

import gameplay.GameEvent
import gameplay.GameViewModel
import gameplay.SocialShareDare

class GameFragment : BaseFragment() {

    companion object {
        /**
         * Returns the arguments Bundle, not a fragment. The keys here must match the ones read
         * back in onActivityCreated.
         */
        fun newInstance(categoryIds: LongArray, playerIds: LongArray): Bundle {
            return Bundle().apply {
                putLongArray("category_ids", categoryIds)
                putLongArray("player_ids", playerIds)
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var adManager: AdManager
    @Inject lateinit var prefs: AppPreferences
    /**
     * Wrapped in Lazy, so ShareHelper is only created on the first get(), which happens when a
     * share action button is tapped.
     */
    @Inject lateinit var socialShare: Lazy<ShareHelper>
    @Inject lateinit var socialShareDare: SocialShareDare
    @Inject lateinit var rateDialogShowRules: RatePolicy

    private lateinit var viewModel: GameViewModel
    private lateinit var textToSpeech: TextToSpeech
    private lateinit var categoryIds: LongArray
    private lateinit var playerIds: LongArray
    private val disposables = CompositeDisposable()
    /**
     * The first Ready state only makes the choice buttons visible. Every later Ready state hides
     * the play views and runs revealAnimator.
     */
    private var firstRound: Boolean = true
    private var soundOn: Boolean = true

    /**
     * Built on first access, which showReadyState only does from the second Ready state onward.
     * The button width is read once, at that moment. For example, a width of 200 slides the dare
     * button from -200 to 0 and the truth button from 200 to 0, and those offsets are kept for
     * every later run.
     */
    private val revealAnimator: AnimatorSet by lazy {
        // Current player
        val gameCurrentPlayerAlphaAnim = ObjectAnimator.ofFloat(gameCurrentPlayerText,
                "alpha", 0f, 1f).apply {
            // showReadyState makes the player text INVISIBLE before the set starts. Visibility is
            // restored on start, while alpha is still 0, so the text fades in instead of popping
            // in.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    gameCurrentPlayerText?.visibility = View.VISIBLE
                }
            })
        }
        // Together with scaleY, this shrinks the player name from four times its size down to
        // normal while it fades in.
        val gameCurrentPlayerScaleXAnim = ObjectAnimator.ofFloat(gameCurrentPlayerText,
                "scaleX", 4f, 1f)
        val gameCurrentPlayerScaleYAnim = ObjectAnimator.ofFloat(gameCurrentPlayerText,
                "scaleY", 4f, 1f)
        // Buttons
        val gameDareButtonAnim = ObjectAnimator.ofFloat(gameDareButton, "translationX",
                (-gameDareButton.width).toFloat(),
                0f).apply {
            // showTruthOrDareText and the promo dares hide this whole group. It is shown again as
            // the buttons start sliding, and requestLayout re-measures the group after the
            // visibility change.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    gameTruthOrDareGroup?.visibility = View.VISIBLE
                    gameTruthOrDareGroup?.requestLayout()
                }
            })
        }
        val gameTruthButtonAnim = ObjectAnimator.ofFloat(gameTruthButton, "translationX",
                gameDareButton.width.toFloat(), 0f)

        // Skip player
        val gameSkipPlayerAnim = ObjectAnimator.ofFloat(gameSkipPlayerButton,
                "alpha", 0f, 1f)

        // Set
        return@lazy AnimatorSet().apply {
            // A duration and interpolator set on the AnimatorSet apply to all six child animators,
            // so everything moves over the same 300 ms.
            duration = 300L
            interpolator = DecelerateInterpolator()
            playTogether(gameCurrentPlayerAlphaAnim,
                    gameCurrentPlayerScaleXAnim,
                    gameCurrentPlayerScaleYAnim,
                    gameDareButtonAnim,
                    gameTruthButtonAnim,
                    gameSkipPlayerAnim)
        }
    }

    /**
     * The prompt text zooms and fades in over 300 ms. The skip button waits 150 ms, then slides up
     * for 150 ms, so both finish together at 300 ms. The outer set sets no duration, so the inner
     * 300 ms and the button's own timings are kept. Its DecelerateInterpolator applies to all of
     * them.
     */
    private val playAnimator: AnimatorSet by lazy {
        // Text
        val gamePlayTextAlphaAnim = ObjectAnimator.ofFloat(gamePlayText, "alpha", 0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    gamePlayText?.visibility = View.VISIBLE
                }
            })
        }
        val gamePlayTextScaleXAnim = ObjectAnimator.ofFloat(gamePlayText, "scaleX", 4f, 1f)
        val gamePlayTextScaleYAnim = ObjectAnimator.ofFloat(gamePlayText, "scaleY", 4f, 1f)

        // Skip Play
        val gameSkipPlayButtonTransYAnim = ObjectAnimator.ofFloat(gameSkipPlayButton,
                "translationY",
                gameSkipPlayButton.height.toFloat(),
                0f).apply {
            // With a button height of 120, translationY runs from 120 to 0 between 150 ms and 300
            // ms. The button rises from one height below its place.
            duration = 150L
            startDelay = 150L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    gameSkipPlayButton?.visibility = View.VISIBLE
                }
            })
        }

        return@lazy AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            playTogether(
                    AnimatorSet().apply {
                        duration = 300L
                        playTogether(gamePlayTextAlphaAnim,
                                gamePlayTextScaleXAnim,
                                gamePlayTextScaleYAnim)
                    },
                    gameSkipPlayButtonTransYAnim)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_game, container,
                false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitleRes(R.string.game_title)
        // Missing arguments fall back to empty arrays. An empty category list fails require with
        // IllegalArgumentException, while an empty player list is passed on as is.
        categoryIds = arguments?.getLongArray("category_ids") ?: longArrayOf()
        require(categoryIds.isNotEmpty()) { "Category ID missing" }
        playerIds = arguments?.getLongArray("player_ids") ?: longArrayOf()
        viewModel = ViewModelProvider(this, viewModelFactory).get(GameViewModel::class.java)
        viewModel.setCategories(*categoryIds)
        soundOn = prefs.isSoundOn()
        // TextToSpeech starts asynchronously. The callback sets the language to the device's first
        // configured locale, and only when initialisation did not return ERROR.
        textToSpeech = TextToSpeech(requireContext()) {
            status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech.setLanguage(ConfigurationCompat.getLocales(resources.configuration)[0])
            }
        }
        updateSoundIcon()
        // View actions
        gameSoundButton.setOnClickListener {
            // The icon is updated first and the new value is then saved, so the choice lasts
            // beyond this screen.
            soundOn = !soundOn
            updateSoundIcon()
            prefs.setSoundOn(soundOn)
        }

        // The checks run in order of priority: the rate dare wins over the share dare, which wins
        // over the Twitter dare. Only when none applies does the view model pick a real dare.
        gameDareButton.setOnClickListener {
            if (socialShareDare.shouldShowRateAppDare()) {
                showRateAppDare()
            } else if (socialShareDare.shouldShowShareDare()) {
                showRandomShareDare()
            } else if (socialShareDare.shouldShowTwitterDare()) {
                showTwitterShareDare()
            } else {
                viewModel.pickDare()
            }
        }

        gameTruthButton.setOnClickListener {
            viewModel.pickTruth()
        }

        // Skipping a shown dare counts as finishing it and allows an interstitial ad.
        gameSkipPlayButton.setOnClickListener {
            finishDare(showInterstitialAd = true)
        }

        // Skipping the player ends the turn without counting a finished dare, showing an ad or
        // advancing the rate-dialog counter.
        gameSkipPlayerButton.setOnClickListener {
            viewModel.endTurn()
        }

        // Postponing the rate dare still counts as a finished dare, but no ad is requested, so
        // userHasClosedAd is false.
        gamePostponeRateButton.setOnClickListener {
            analytics.logRateAppDarePostponed()
            finishDare(showInterstitialAd = false)
        }

        // Starts loading the players. The subscription is kept in disposables, which onDestroy
        // disposes.
        viewModel.loadPlayers(*playerIds).subscribe().addTo(disposables)

        // ViewModel actions
        viewModel.gameState.observe(this) { gameState ->
            gameState?.let {
                // The current player's name is written for both states. Ready then reveals the
                // choice buttons, and Play shows the prompt.
                gameCurrentPlayerText.text = it.currentPlayer
                when (it) {
                    is GameState.Ready -> showReadyState()
                    is GameState.Play -> showTruthOrDareText(it.truthOrDareText)
                }
            }
        }
        viewModel.gameEvent.observe(this) { gameEvent ->
            if (gameEvent == GameEvent.NoDare) {
                Toast.makeText(requireActivity(), R.string.game_no_dare, Toast.LENGTH_LONG).show()
            } else if (gameEvent == GameEvent.NoTruth) {
                Toast.makeText(requireActivity(), R.string.game_no_truth, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(requireActivity(), "Game")
    }

    private fun updateSoundIcon() {
        if (soundOn) {
            gameSoundButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                    R.drawable.ic_volume_on_white_24dp))
        } else {
            gameSoundButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                    R.drawable.ic_volume_off_white_24dp))
        }
    }

    private fun showReadyState() {
        if (firstRound) {
            gameTruthOrDareGroup.visibility = View.VISIBLE
            firstRound = false
        } else {
            // These hide the views left over from the previous prompt or promo dare, so the reveal
            // starts from a bare screen.
            gameCurrentPlayerText.visibility = View.INVISIBLE
            gamePlayText.visibility = View.INVISIBLE
            gameSkipPlayButton.visibility = View.INVISIBLE
            gameDareActionButton.visibility = View.GONE
            gamePostponeRateButton.visibility = View.GONE
            revealAnimator.start()
        }
    }

    private fun showTruthOrDareText(truthOrDareText: String) {
        gameTruthOrDareGroup.visibility = View.INVISIBLE
        gamePostponeRateButton.visibility = View.INVISIBLE
        gamePlayText.text = truthOrDareText
        if (soundOn) {
            // QUEUE_FLUSH drops anything still being spoken, so only the newest prompt is read.
            textToSpeech.speak(truthOrDareText, TextToSpeech.QUEUE_FLUSH, null)
        }
        playAnimator.start()
    }

    /**
     * The rate dare hides the skip button. Only rating or postponing can end it, and both go
     * through finishDare. The fact that it was shown is recorded in prefs.
     */
    private fun showRateAppDare() {
        analytics.logRateAppDareShown()
        gameTruthOrDareGroup.visibility = View.INVISIBLE
        gamePlayText.text = socialShareDare.rateAppDareText()
        gamePlayText.visibility = View.VISIBLE
        gameDareActionButton.text = getString(R.string.game_rate_app_dare_cta)
        gameDareActionButton.visibility = View.VISIBLE
        gamePostponeRateButton.visibility = View.VISIBLE
        gameSkipPlayButton.visibility = View.GONE
        gameDareActionButton.setOnClickListener {
            StoreLauncher.launch(requireActivity())
            analytics.logRateAppDareRatePressed()
            finishDare(showInterstitialAd = true)
        }
        prefs.markRateAppDareShown()
    }

    private fun showRandomShareDare() {
        // A new Random on each call gives an even choice between the friend-share dare and the
        // Facebook dare.
        if (Random().nextBoolean()) {
            showShareWithFriendDare()
        } else {
            showFacebookShareDare()
        }
    }

    private fun showFacebookShareDare() {
        analytics.logFacebookShareDareShown()
        gameTruthOrDareGroup.visibility = View.INVISIBLE
        gamePlayText.text = getString(R.string.game_fb_share_dare_text)
        gamePlayText.visibility = View.VISIBLE
        gameDareActionButton.text = getString(R.string.share)
        gameDareActionButton.visibility = View.VISIBLE
        gamePostponeRateButton.visibility = View.GONE
        gameSkipPlayButton.visibility = View.VISIBLE
        // The share button here only starts the share; it does not end the turn. The turn ends
        // through the visible skip button, which calls finishDare with an ad.
        gameDareActionButton.setOnClickListener { socialShare.get().shareFacebookDare() }
        prefs.markShareDareShown()
    }

    private fun showShareWithFriendDare() {
        analytics.logShareWithFriendDareShown()
        gameTruthOrDareGroup.visibility = View.INVISIBLE
        gamePlayText.text = getString(R.string.game_share_with_friend_dare_text)
        gamePlayText.visibility = View.VISIBLE
        gameDareActionButton.text = getString(R.string.share)
        gameDareActionButton.visibility = View.VISIBLE
        gamePostponeRateButton.visibility = View.GONE
        gameSkipPlayButton.visibility = View.VISIBLE
        // This works like the Facebook dare, but it opens a share-link chooser.
        gameDareActionButton.setOnClickListener { socialShare.get().shareLinkChooser() }
        prefs.markShareDareShown()
    }

    private fun showTwitterShareDare() {
        analytics.logTwitterShareDareShown()
        gameTruthOrDareGroup.visibility = View.INVISIBLE
        gamePlayText.text = getString(R.string.game_twitter_share_dare_text)
        gamePlayText.visibility = View.VISIBLE
        gameDareActionButton.text = getString(R.string.share)
        gameDareActionButton.visibility = View.VISIBLE
        gamePostponeRateButton.visibility = View.GONE
        gameSkipPlayButton.visibility = View.VISIBLE
        // This works like the other share dares, but it posts to Twitter and records its own shown
        // flag.
        gameDareActionButton.setOnClickListener { socialShare.get().shareOnTwitter() }
        prefs.markTwitterDareShown()
    }

    // Handles finished dare, the rate dialog or ad when appropriate
    private fun finishDare(showInterstitialAd: Boolean) {
        // The steps run in order: the dare is counted, the ad is shown only when requested, and
        // the turn ends. The ad result then feeds shouldShowRate after its action counter has been
        // increased. A postponed rate dare always passes false.
        prefs.incrementFinishedDares()
        val userHasClosedAd = if (showInterstitialAd) adManager.showInterstitial() else false
        viewModel.endTurn()
        rateDialogShowRules.incrementActions()
        if (rateDialogShowRules.shouldShowRate(userHasClosedAd)) {
            RateDialogFragment
                    .newInstance("game")
                    .show(parentFragmentManager, "RateDialogFragment")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the player-loading subscription and stops and releases the speech engine
        // created in onActivityCreated.
        disposables.dispose()
        textToSpeech.stop()
        textToSpeech.shutdown()
    }
}
