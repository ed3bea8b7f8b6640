/*
 * Callback passed to OguryChoiceManager.edit; both the completed consent answer and any error are
 * received without further action.
 */
package fr.melteza.actionouverite.ui.settings

import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError

internal class ConsentListener : OguryConsentListener {

    override fun onComplete(answer: OguryChoiceManager.Answer) {
    }

    override fun onError(error: OguryError) {
    }
}
