/*
 * Shows the user's categories in a list and lets them add, rename, delete and open them, with
 * every change going through CategoriesViewModel. onCreate obtains the view model, attaches the
 * adapter and observes two streams: the category list, which feeds the adapter, and one-off events
 * that drive the add/edit dialog, toasts and navigation. The add/edit dialog is kept in
 * alertDialog so that a later Dismiss or OpenCategory event, or onDestroy, can close it. Deletion
 * goes through an Anko alert whose buttons are CategoryDeleteAction and CancelDialogAction.
 */
package fr.melteza.actionouverite.ui.categories

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import settings.UserSettings
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Category
import fr.melteza.actionouverite.ui.items.ItemsActivity
import promo.AnalyticsTracker
import base.BaseActivity
import viewmodel.CategoriesViewModel
import viewmodel.CategoryEvent
import adapter.CategoryAdapter
import fr.melteza.actionouverite.ui.common.BottomSheetRate
import fr.melteza.actionouverite.ui.dialog.PremiumRequiredBottomSheetDialogFragment
import javax.inject.Inject
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert

class CategoriesActivity : BaseActivity(), CategoryAdapter.CategoryListener {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var userSettings: UserSettings
    @Inject lateinit var bottomSheetRate: BottomSheetRate

    /**
     * This is internal rather than private so CategoryDeleteAction can call deleteCategory. It is
     * set only in onCreate, so reading it earlier throws.
     */
    internal lateinit var viewModel: CategoriesViewModel
    /**
     * Holds only the most recently created add/edit dialog; older ones are not tracked.
     */
    private var alertDialog: AlertDialog? = null

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CategoriesActivity::class.java))
        }

        /**
         * The extra key must match the one read in onCreate, or the creation dialog will not open.
         */
        fun startWithCreationDialog(activity: Activity) {
            val i = Intent(activity, CategoriesActivity::class.java)
            i.putExtra("fr.melteza.actionouverite.extra.open_category_creation_dialog", true)
            activity.startActivity(i)
        }
    }

    override fun onDeleteRequested(category: Category) {
        class DeleteAlertBuilder : Function1<AlertBuilder<DialogInterface>, Unit> {
            override fun invoke(builder: AlertBuilder<DialogInterface>) {
                configure(builder)
            }

            private fun configure(alert: AlertBuilder<DialogInterface>) {
                alert.positiveButton(R.string.delete, CategoryDeleteAction(this@CategoriesActivity, category))
                alert.negativeButton(R.string.cancel, CancelDialogAction)
            }
        }

        // Anko's alert takes the message first and the title second; the title is formatted with
        // the category name.
        alert(
            getString(R.string.categories_delete_alert_message),
            getString(R.string.categories_delete_alert_title, category.name),
            DeleteAlertBuilder(),
        ).show()
    }

    override fun onEdit(category: Category) {
        showCategoryDialog(category)
    }

    override fun onCategorySelected(category: Category) {
        // Only a premium category opened by a non-premium user is blocked. A premium user, or any
        // non-premium category, goes straight to the items screen.
        if (category.isPremium && !userSettings.isPremiumUser()) {
            PremiumRequiredBottomSheetDialogFragment.show(supportFragmentManager)
        } else {
            openItems(category)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_categories)

        setToolbarTitleRes(R.string.categories_title)

        /**************
        ** VIEWMODEL **
        **************/

        viewModel = ViewModelProvider(this, viewModelFactory).get(CategoriesViewModel::class.java)

        // open creation dialog
        val openCreateDialog = intent.getBooleanExtra("fr.melteza.actionouverite.extra.open_category_creation_dialog", false)
        // The dialog is not shown here directly; the request goes to the view model, whose events
        // are observed further down.
        if (openCreateDialog) {
            viewModel.requestCreation()
        }

        /**************
        ** LIST / FAB
        **************/

        val adapter = CategoryAdapter(this)

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.categoriesList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.categoriesList).adapter = adapter

        findViewById<FloatingActionButton>(R.id.addButton).setOnClickListener {
            onAddClicked(it)
        }

        /*******************
        ** VIEWMODEL  INIT
        *******************/

        viewModel.categories.observe(this) { submitCategories(adapter, it) }

        viewModel.events.observe(this) { handleCategoryEvent(it) }
    }

    override fun onDestroy() {
        // Dismissing here keeps an open add/edit dialog from outliving the activity's window.
        alertDialog?.dismiss()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // track activity
        analytics.logScreenView(this, "Categories")
    }

    /**************
    ** ALERT DIALOG POPUP
    **************/

    private fun showCategoryDialog(category: Category?) {

        val view = layoutInflater.inflate(R.layout.layout_add_category, null)

        val editText = view.findViewById<EditText>(R.id.category_name)
        if (category != null) {
            editText.setText(category.name, TextView.BufferType.EDITABLE)
            // Puts the cursor after the last character so typing extends the name. For example,
            // the cursor goes to position 3 for a category named "Fun".
            editText.setSelection(category.name.length)
        }

        val builder = AlertDialog.Builder(this)

        // title
        if (category == null)
            builder.setTitle(R.string.category_add)
        else
            builder.setTitle(R.string.category_edit)

        builder.setView(view)
        // Back presses and outside taps do not close the dialog; only the cancel button or a view
        // model event does.
        builder.setCancelable(false)

        if (category == null)
            // The null listener is replaced in onDialogShown. A listener set through the builder
            // would close the dialog on every click, even when the name is rejected.
            builder.setPositiveButton(R.string.add, null)
        else
            builder.setPositiveButton(R.string.edit, null)

        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()
        // Opens the soft keyboard together with the dialog so the name can be typed at once.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        alertDialog = dialog

        // The positive button can be fetched only once the dialog is shown, so its listener is
        // attached in the show callback.
        dialog.setOnShowListener {
            onDialogShown(category, editText, it)
        }

        dialog.show()
    }

    private fun onDialogShown(category: Category?, editText: EditText, dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onSaveClicked(category, editText, it) }
    }

    private fun onSaveClicked(category: Category?, editText: EditText, view: View?) {
        // The raw text goes to the view model, and a null category marks a new one. The dialog
        // stays open until a Dismiss or OpenCategory event arrives.
        viewModel.saveCategory(category, editText.text.toString())
    }

    private fun closeDialogAndShowRate() {
        // Closes the add/edit dialog if one was created, then offers the rating sheet, which
        // decides through showIfEligible whether to appear.
        alertDialog?.cancel()
        bottomSheetRate.showIfEligible(supportFragmentManager)
    }

    // Fab listener
    private fun onAddClicked(view: View) {
        showCategoryDialog(null)
    }

    private fun submitCategories(adapter: CategoryAdapter, categories: List<Category>?) {
        adapter.submitList(categories)
    }

    private fun handleCategoryEvent(event: CategoryEvent?) {
        // A null event is ignored.
        when (event) {
            null -> {}
            CategoryEvent.ShowAddDialog -> showCategoryDialog(null)
            CategoryEvent.Dismiss -> closeDialogAndShowRate()
            // The toast leaves the dialog open so the name can be corrected.
            CategoryEvent.ShowNameEmptyError -> Toast.makeText(this, R.string.category_name_empty_error, Toast.LENGTH_LONG).show()

            is CategoryEvent.OpenCategory -> {
                // Closes the dialog before navigating, so it is not left open behind the items
                // screen.
                closeDialogAndShowRate()
                openItems(event.category)
            }
        }
    }

    private fun openItems(category: Category) {
        ItemsActivity.start(
            this,
            category.id,
            category.name,
        )
    }
}
