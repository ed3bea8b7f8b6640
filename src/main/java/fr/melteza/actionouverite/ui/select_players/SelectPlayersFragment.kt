/*
 * Shows players in a RecyclerView and lets the user select them, forwarding each add or remove
 * click from PlayersAdapter to SelectPlayersViewModel. When the activity is created, the fragment
 * builds the view model from the supplied factory, asks it to load players and observes two
 * streams. The player list is pushed into the adapter, and the selected count drives a floating
 * button and a counter label with show and hide animations. Tapping the button passes the selected
 * player ids to the category chooser as navigation arguments.
 */
package fr.melteza.actionouverite.ui.select_players

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Player
import fr.melteza.actionouverite.ui.base.BaseFragment
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import selection.SelectPlayersViewModel
import promo.AnalyticsTracker
import util.hideWithAnimation
import util.showWithAnimation

class SelectPlayersFragment : BaseFragment(), PlayersAdapter.PlayerListener {

    /**
     * Both properties are assigned from outside; reading either before assignment throws
     * UninitializedPropertyAccessException, so they must be set before onActivityCreated and
     * onResume run.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: AnalyticsTracker

    private lateinit var viewModel: SelectPlayersViewModel

    /**
     * Loaded lazily because requireContext only works once the fragment is attached; the button
     * and the counter label each get their own Animation object even where the resource is the
     * same.
     */
    private val showFabAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fab_show)
    }
    private val showLabelCounterAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fab_show)
    }
    private val hideFabAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fab_hide)
    }
    private val hideLabelCounterAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fab_hide)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_players, container, false)
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(requireActivity(), "Select players")
    }

    override fun onPlayerRemoveClick(player: Player) {
        viewModel.removePlayer(player)
    }

    override fun onPlayerAddClick(player: Player) {
        viewModel.addPlayer(player)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitleRes(R.string.select_players_title)

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectPlayersViewModel::class.java)

        val playersAdapter = PlayersAdapter(this)
        val layoutManager = LinearLayoutManager(requireActivity())
        // Change animations are turned off so that rebinding a row after a selection change does
        // not cross-fade it.
        requireView().findViewById<RecyclerView>(R.id.players_list).apply {
            this.layoutManager = layoutManager
            adapter = playersAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        requireView().findViewById<FloatingActionButton>(R.id.choose_categories_button).setOnClickListener { openCategoryChooser(it) }

        // Observers use viewLifecycleOwner so they are detached when the view is destroyed and do
        // not pile up when it is re-created.
        viewModel.loadPlayers()
        viewModel.players.observe(viewLifecycleOwner) { submitPlayers(playersAdapter, it) }
        viewModel.selectedCount.observe(viewLifecycleOwner) { updateFabVisibility(it) }
    }

    private fun openCategoryChooser(view: View) {
        // Selected ids are read at click time and handed to the chooser as its arguments bundle.
        val categoryChooserArgs = CategoryChooserFragment.createArgs(viewModel.selectedPlayerIds())
        findNavController().navigate(
            R.id.choose_category_fragment,
            categoryChooserArgs
        )
    }

    private fun submitPlayers(adapter: PlayersAdapter, players: List<Player>) {
        adapter.setPlayers(players)
    }

    /**
     * A null count changes nothing; above zero the button and counter are shown, while zero or
     * below hides both.
     */
    private fun updateFabVisibility(count: Int?) {
        if (count != null) {
            if (count > 0) {
                val fab = requireView().findViewById<FloatingActionButton>(R.id.choose_categories_button)
                fab.showWithAnimation(showFabAnimation)
                updateLabelCounter(count)
            } else {
                val fab = requireView().findViewById<FloatingActionButton>(R.id.choose_categories_button)
                fab.hideWithAnimation(hideFabAnimation)
                val labelCounter = requireView().findViewById<TextView>(R.id.label_counter)
                labelCounter.hideWithAnimation(hideLabelCounterAnimation)
            }
        }
    }

    /**
     * Counts above ten are capped in the label: 3 shows "3", 10 shows "10" and 11 shows "10+"; the
     * literal text is why the lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLabelCounter(count: Int) {
        if (count > 10) requireView().findViewById<TextView>(R.id.label_counter).text = "10+"
        else requireView().findViewById<TextView>(R.id.label_counter).text = count.toString()

        val labelCounter = requireView().findViewById<TextView>(R.id.label_counter)
        labelCounter.showWithAnimation(showLabelCounterAnimation)
    }
}
