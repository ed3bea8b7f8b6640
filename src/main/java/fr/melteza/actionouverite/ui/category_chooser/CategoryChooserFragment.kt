/*
 * Shows the category list, lets the user toggle categories and starts a game with the chosen
 * categories and the player ids from the arguments. The view model gives two streams, the full
 * category list and the selected set. The fragment subscribes to both in onActivityCreated and
 * releases them in onDestroyView, while one-off events come through an observer tied to the view
 * lifecycle. Clicks only forward to the view model, and the screen changes only when the selected
 * set is emitted again. Starting a game reads the selection back from the view model and navigates
 * to the game screen.
 */
package fr.melteza.actionouverite.ui.category_chooser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import chooser.CategoryChooserEvent
import chooser.CategoryChooserViewModel
import app.ratedialog.RateDialogFragment
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Category
import fr.melteza.actionouverite.ui.base.BaseFragment
import fr.melteza.actionouverite.ui.categories.CategoriesActivity
import fr.melteza.actionouverite.ui.game.GameFragment
import kotlinx.android.synthetic.main.fragment_category_chooser.*
import promo.AnalyticsTracker
import io.reactivex.disposables.CompositeDisposable
import util.addTo
import util.hideWithAnimation
import util.showWithAnimation
import javax.inject.Inject

class CategoryChooserFragment : BaseFragment(), CategoryAdapter.Listener {

    companion object {
        /**
         * The default is an empty array, and onActivityCreated only checks that the key is
         * present, so a game with no players passes that check.
         */
        fun createArgs(playerIds: LongArray = longArrayOf()): Bundle {
            return Bundle().apply {
                putLongArray("player_ids", playerIds)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var viewModel: CategoryChooserViewModel
    /**
     * Set in onActivityCreated, so reading it before then throws.
     */
    private lateinit var playerIds: LongArray

    private val disposables = CompositeDisposable()

    private val showFabAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.fab_show) }
    /**
     * The button and the counter each load their own Animation instance, so the two views never
     * share one animation object, and loading waits until a context is attached.
     */
    private val showLabelCounterAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.fab_show) }
    private val hideFabAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.fab_hide) }
    private val hideLabelCounterAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.fab_hide) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category_chooser, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the subscriptions made in onActivityCreated; a new view makes them again
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(requireActivity(), "Choose categories")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitleRes(R.string.category_chooser_title)
        // A missing argument fails at once with IllegalArgumentException, so the fragment must be
        // created with arguments from createArgs.
        playerIds = arguments?.getLongArray("player_ids")
            ?: throw IllegalArgumentException("player ids missing")
        // Scoped to this fragment, so the selection survives view recreation while the
        // subscriptions below are made again.
        viewModel = ViewModelProvider(this, viewModelFactory)[CategoryChooserViewModel::class.java]

        val adapter = CategoryAdapter(this)
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        recycler.adapter = adapter
        val itemAnimator = recycler.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // With change animations off, a row rebound after a selection change is redrawn in
            // place instead of cross-fading.
            itemAnimator.supportsChangeAnimations = false
        }

        start_game_button.setOnClickListener(::onStartGameClick)

        // Each emission replaces the whole list and rebinds every row.
        viewModel.getCategories().subscribe { categories -> submitCategories(adapter, categories) }.addTo(disposables)
        viewModel.getSelectedCategories().subscribe(::onSelectedCategoriesChanged).addTo(disposables)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    override fun onCategoryClick(category: Category) {
        viewModel.selectCategory(category)
    }

    override fun onManageCategoriesClick() {
        CategoriesActivity.startWithCreationDialog(requireActivity())
    }

    override fun onCategoryInfoClick(category: Category) {
        viewModel.showInfo(category)
    }

    private fun onStartGameClick(view: View) {
        startGame()
    }

    private fun submitCategories(adapter: CategoryAdapter, categories: List<Category>) {
        adapter.setItems(categories)
        adapter.notifyDataSetChanged()
    }

    private fun onSelectedCategoriesChanged(categories: Set<Category>) {
        if (categories.isEmpty()) {
            // An empty set hides both the button and the counter, while a non-empty set shows the
            // button and refreshes the counter, which also shows the counter.
            start_game_button.hideWithAnimation(hideFabAnimation)
            label_counter.hideWithAnimation(hideLabelCounterAnimation)
        } else {
            start_game_button.showWithAnimation(showFabAnimation)
            updateLabelCounter(categories.size)
        }
    }

    private fun handleEvent(event: CategoryChooserEvent) {
        when (event) {
            is CategoryChooserEvent.ShowRate -> {
                RateDialogFragment.newInstance("category_chooser").show(parentFragmentManager, "RateDialogFragment")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLabelCounter(counter: Int) {
        // Counts above ten are capped: 3 shows "3", 10 shows "10", and 11 shows "10+".
        if (counter > 10) {
            label_counter.text = "10+"
        } else {
            label_counter.text = counter.toString()
        }
        label_counter.showWithAnimation(showLabelCounterAnimation)
    }

    private fun startGame() {
        val selectedCategoryIds = viewModel.selectedCategoryIds()
        // An empty selection returns without navigating or logging, which covers a tap while the
        // hide animation is still running.
        if (selectedCategoryIds.isEmpty()) {
            return
        }
        findNavController().navigate(
            R.id.game_fragment, GameFragment.newInstance(selectedCategoryIds, playerIds)
        )
        // Logged after navigate, so a game is only counted if the navigate call returned without
        // throwing.
        analytics.logNewGame(selectedCategoryIds.size)
    }
}
