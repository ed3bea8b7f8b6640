/*
 * Alert dialog telling the user a category is locked and offering to open the premium screen. The
 * buttons live in a custom inflated view rather than the dialog's own button slots, so each click
 * handler calls dismiss itself.
 */
package fr.melteza.actionouverite.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.premium.PremiumActivity

class CategoryRequirePremiumDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog hosts this view through setView.
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_category_require_premium, null)
        val openPremiumBtn = dialogView.findViewById<Button>(R.id.open_premium_screen)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_button)

        openPremiumBtn.setOnClickListener {
            PremiumActivity.start(requireActivity())
            dismiss()
        }
        cancelButton.setOnClickListener { dismiss() }

        return AlertDialog.Builder(requireActivity(), R.style.RoundedAlertDialog).apply {
            setTitle(R.string.premium_category_locked_title)
            setMessage(R.string.premium_category_locked_message)
            setView(dialogView)
        }.create()
    }
}
