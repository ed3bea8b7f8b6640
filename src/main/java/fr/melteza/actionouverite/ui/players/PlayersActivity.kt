/*
 * Lists the players and lets the user add, rename or delete them, with the view model doing the
 * work. The adapter fills the RecyclerView from the players LiveData and reports edit or delete
 * taps back through PlayerListener. Add and edit both open one AlertDialog whose positive button
 * calls savePlayer but does not close it. The dialog closes only when closeDialog emits, and the
 * rate bottom sheet may then be offered. viewModelFactory, analytics and bottomSheetRate must be
 * assigned before onCreate and onResume read them.
 */
package fr.melteza.actionouverite.ui.players

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Player
import fr.melteza.actionouverite.ui.common.BottomSheetRate
import fr.melteza.actionouverite.ui.common.ToastMessage.ToastObserver
import kotlinx.android.synthetic.main.activity_players.*
import playerlist.PlayersAdapter
import playerlist.PlayersAdapter.PlayerListener
import players.PlayersViewModel
import promo.AnalyticsTracker

class PlayersActivity : BaseActivity(), PlayerListener {

    /**
     * Read in onCreate to build the view model; if it is still unassigned there, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: AnalyticsTracker
    lateinit var bottomSheetRate: BottomSheetRate

    private lateinit var viewModel: PlayersViewModel
    /**
     * Holds only the most recently shown dialog, so closeDialog and onDestroy can reach it; each
     * call to showPlayerDialog replaces it.
     */
    private var dialog: AlertDialog? = null

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, PlayersActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_players)

        setToolbarTitleRes(R.string.settings_players_title)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PlayersViewModel::class.java)

        val adapter = PlayersAdapter(this)

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        addPlayerButton.setOnClickListener {
            showPlayerDialog(null)
        }

        // A null or empty list shows the empty-state text, but the list, null included, is still
        // passed on to the adapter.
        viewModel.players()
            .observe(this) { players: List<Player>? ->
                if (players.isNullOrEmpty()) {
                    emptyStateTextView.visibility = View.VISIBLE
                } else {
                    emptyStateTextView.visibility = View.GONE
                }
                adapter.setPlayers(players)
            }

        viewModel.closeDialog().observe(this, Observer {
            // The view model emits here once a save should end the dialog; the safe call skips
            // this when no dialog has been shown yet.
            dialog?.cancel()
            bottomSheetRate.showIfEligible(supportFragmentManager)
        })

        observeMessages()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // its activity's window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(this, "Players")
    }

    override fun onDeleteRequested(player: Player) {
        viewModel.deletePlayer(player)
    }

    override fun onEditRequested(player: Player) {
        showPlayerDialog(player)
    }

    /**
     * Player profile dialog : add or edit
     */
    private fun showPlayerDialog(player: Player?) {
        // The root is null because the dialog supplies the parent when setView attaches this
        // layout.
        val dialogView = layoutInflater.inflate(R.layout.layout_add_player, null)
        val playerNameTextView = dialogView.findViewById<EditText>(R.id.player_name)

        if (player != null) {
            // When editing, the current name is filled in and the cursor is put after its last
            // character.
            playerNameTextView.setText(player.name, TextView.BufferType.EDITABLE)
            playerNameTextView.setSelection(player.name.length)
        }

        val alertDialog = AlertDialog.Builder(this).apply {
            if (player == null) {
                setTitle(R.string.settings_players_add)
            } else {
                setTitle(R.string.settings_players_edit)
            }
            setView(dialogView)
            // Back presses and outside taps cannot close the dialog, so only its buttons or
            // closeDialog end it.
            setCancelable(false)
            if (player == null) {
                // A null listener is set here so the button exists; its real handler is attached
                // in the show listener below.
                setPositiveButton(R.string.add, null)
            } else {
                setPositiveButton(R.string.edit, null)
            }
            setNegativeButton(R.string.cancel, null)
        }.create()

        // Asks for the soft keyboard to be shown as soon as the dialog opens.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        dialog = alertDialog
        // The positive button is wired once shown, so a click does not dismiss the dialog by itself
        alertDialog.setOnShowListener {
            val dialog = it as AlertDialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // A null player means add, otherwise edit; the text is passed exactly as typed,
                // and the dialog stays open until closeDialog emits.
                viewModel.savePlayer(player, playerNameTextView.text.toString())
            }
        }

        alertDialog.show()
    }

    private fun observeMessages() {
        // Every string resource the view model posts is shown as a long toast.
        viewModel.messages().observe(this, object : ToastObserver {
            override fun onNewMessage(@StringRes stringResId: Int) {
                Toast.makeText(this@PlayersActivity, stringResId, Toast.LENGTH_LONG).show()
            }
        })
    }
}
