/*
 * Shows the truth and dare items of one category and lets the user add, edit and delete them.
 * onCreate reads the category id and name from the extras that start writes, then builds the view
 * model and adapter and subscribes to the category stream. Each emission goes to onCategoryLoaded,
 * which sets the add button, padding and empty text by whether the user created the category.
 * Adding and editing both go through showItemDialog, which passes the text and type to the view
 * model. The activity keeps the current dialog and the Rx subscriptions, and releases both in
 * onDestroy.
 */
package fr.melteza.actionouverite.ui.items

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import settings.UserSettings

import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.CategoryWithItems
import fr.melteza.actionouverite.model.Item
import fr.melteza.actionouverite.model.ItemType

import util.addTo

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert

import promo.AnalyticsTracker

import base.BaseActivity

import fr.melteza.actionouverite.ui.common.BottomSheetRate
import fr.melteza.actionouverite.ui.common.ToastMessage

class ItemsActivity
    : BaseActivity(), ItemsAdapter.ItemAdapterListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var userSettings: UserSettings

  @Inject
  lateinit var analytics: AnalyticsTracker

  @Inject
  lateinit var bottomSheetRate: BottomSheetRate

  private lateinit var viewModel: ItemsViewModel

  // Placeholder until onCreate overwrites it. It matches the fallback used there when the id extra
  // is missing.
  private var categoryId: Long = 1
  private lateinit var categoryName: String

  private val disposables = CompositeDisposable()

  private lateinit var adapter: ItemsAdapter

  // Holds the last item dialog shown, so the rate event can cancel it and onDestroy can dismiss
  // it.
  private var dialog: AlertDialog? = null

  // A null item means adding a new entry. A non-null item opens the same dialog in edit mode,
  // filled with that item's text and type.
  @SuppressLint("InflateParams")
  private fun showItemDialog(item: Item?) {

    val dialogView = layoutInflater.inflate(R.layout.layout_add_item, null)

    val editText = dialogView.findViewById<EditText>(R.id.item_text)

    val radioDare = dialogView.findViewById<RadioButton>(R.id.dare_type)
    val radioTruth = dialogView.findViewById<RadioButton>(R.id.truth_type)

    if (item != null) {
      // Edit
      editText.setText(item.text, TextView.BufferType.EDITABLE)
      // Puts the cursor after the existing text, so typing continues at the end.
      editText.setSelection(item.text.length)
      when (item.type) {
        ItemType.DARE  -> radioDare.isChecked = true
        ItemType.TRUTH -> radioTruth.isChecked = true
      }
    }

    val builder = AlertDialog.Builder(this)
    if (item == null) {
      builder.setTitle(R.string.add_item_title)
    } else {
      builder.setTitle(R.string.add_item_edit_title)
    }
    builder.setView(dialogView)
    // Back presses and outside touches do not close the dialog; only its buttons do.
    builder.setCancelable(false)

    if (item == null) {
      // The listener is null here because the real save handler is attached in the show listener
      // below.
      builder.setPositiveButton(R.string.add, null)
    } else {
      builder.setPositiveButton(R.string.edit, null)
    }

    builder.setNegativeButton(R.string.cancel, null)

    val alertDialog = builder.create()
    // Show the keyboard when the dialog opens
    alertDialog.window!!.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
    )

    dialog = alertDialog

    // Replacing the positive button's click listener after the dialog is shown bypasses the
    // dialog's automatic dismissal. Saving therefore leaves the dialog open, and the rate event
    // handler can close it later.
    alertDialog.setOnShowListener {
      // Custom click handling on the positive button
      val saveButton = (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
      saveButton.setOnClickListener { view ->

        val type = if (radioDare.isChecked) ItemType.DARE else ItemType.TRUTH

        // Passes null for a new item and the original item for an edit.
        viewModel.saveItem(item, categoryId, editText.text.toString(), type, categoryName)
      }
    }

    alertDialog.show()
  }

  private fun onCategoryLoaded(categoryWithItems: CategoryWithItems) {

    val category = categoryWithItems.category
    val items = categoryWithItems.items

    // Replaces the temporary id-based title set in onCreate.
    setToolbarTitle(category.name)

    if (category.isCreatedByUser) {
      // show add floating button
      findViewById<FloatingActionButton>(R.id.items_fab_add).visibility = View.VISIBLE
      // Set bottom affected padding
      val paddingBottom = this.resources.getDimensionPixelSize(R.dimen.recyclerview_padding_bottom)
      findViewById<RecyclerView>(R.id.items_recycler_view).setPadding(0, 0, 0, paddingBottom)

      findViewById<TextView>(R.id.items_empty_items).text = getString(R.string.items_empty_view)
    } else {
      // hide add floating button
      findViewById<FloatingActionButton>(R.id.items_fab_add).visibility = View.GONE

      // Remove custom padding
      findViewById<RecyclerView>(R.id.items_recycler_view).setPadding(0, 0, 0, 0)
      findViewById<TextView>(R.id.items_empty_items).text =
          getString(R.string.items_empty_view_readonly_category)
    }

    // Read-only mode comes from isReadOnlyCategory, which is a separate check from isCreatedByUser
    // above.
    adapter.setReadOnly(category.isReadOnlyCategory())

    if (items.isEmpty()) {
      findViewById<TextView>(R.id.items_empty_items).visibility = View.VISIBLE
    } else {
      findViewById<TextView>(R.id.items_empty_items).visibility = View.GONE
    }

    adapter.submitList(items)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_items)

    // Falls back to 1 if the extra is absent.
    categoryId = intent.getLongExtra(
        "fr.melteza.actionouverite.extra.category_id",
        1
    )
    // The !! throws if the name extra is missing. start always supplies it.
    categoryName = intent.getStringExtra(
        "fr.melteza.actionouverite.extra.category_name"
    )!!

    // A temporary title built from the id, shown until the category arrives.
    setToolbarTitle(getString(R.string.category_title, categoryId))

    viewModel = ViewModelProvider(this, viewModelFactory)[ItemsViewModel::class.java]

    adapter = ItemsAdapter(userSettings, this)

    findViewById<RecyclerView>(R.id.items_recycler_view).layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.items_recycler_view).adapter = adapter

    // Load data
    viewModel.getCategoryWithItems(categoryId)
        .subscribe {
          onCategoryLoaded(it)
        }.addTo(disposables)

    // Add button
    findViewById<FloatingActionButton>(R.id.items_fab_add).setOnClickListener {
      showItemDialog(null)
    }

    // Observe Rate
    viewModel.rateEvent.observe(this@ItemsActivity) {
      dialog?.cancel()

      bottomSheetRate.showIfEligible(this.supportFragmentManager)
    }

    observeToasts()

  }

  private fun observeToasts() {
    // Each message is a string resource id, shown as a long Toast.
    viewModel.toastMessage
        .observe(this, object : ToastMessage.ToastObserver {
          override fun onNewMessage(@StringRes stringResId: Int) {
            Toast.makeText(this@ItemsActivity, stringResId, Toast.LENGTH_LONG)
                .show()
          }
        })
  }

  override fun onDestroy() {
    disposables.dispose()
    // Closes any dialog still showing before the activity goes away.
    dialog?.dismiss()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // Logs the screen under the category name read in onCreate.
    analytics.logScreenView(this, "Items $categoryName")
  }

  override fun onItemEdit(item: Item) {
    // edit it
    showItemDialog(item)
  }

  override fun onItemDelete(item: Item) {
    // Builds an Anko alert with the delete message and no title. DeleteConfirmDialog adds the yes
    // and no buttons.
    alert(
        R.string.item_delete_message,
        null,
        DeleteConfirmDialog(this, item)
    ).show()
  }

  override fun onEmptyAction() { }

  // Configures the confirmation dialog as a function object instead of a lambda. It holds the
  // activity and the item until the user answers.
  private class DeleteConfirmDialog(
      private val activity: ItemsActivity,
      private val item: Item
  ) : (AlertBuilder<DialogInterface>) -> Unit {

    override fun invoke(builder: AlertBuilder<DialogInterface>) {
      with(builder) {
        positiveButton(R.string.yes, YesDeleteListener(activity, item))
        negativeButton(R.string.no, NoDeleteListener)
      }
    }

    private class YesDeleteListener(
        private val activity: ItemsActivity,
        private val item: Item
    ) : (DialogInterface) -> Unit {
      override fun invoke(dialog: DialogInterface) {
        // Deletion happens only through the view model. The nested class can reach the activity's
        // private viewModel field.
        activity.viewModel.deleteItem(item)
      }

    }

    private object NoDeleteListener : (DialogInterface) -> Unit {
      override fun invoke(dialog: DialogInterface) {
        // no-op
      }
    }
  }

  companion object {

    /**
     * Writes the two extras under the same keys that onCreate reads.
     */
    fun start(activity: Activity, categoryId: Long, categoryName: String) {
      val intent = Intent(activity, ItemsActivity::class.java)
      intent.putExtra("fr.melteza.actionouverite.extra.category_id", categoryId)
      intent.putExtra("fr.melteza.actionouverite.extra.category_name", categoryName)
      activity.startActivity(intent)
    }

  }
}
