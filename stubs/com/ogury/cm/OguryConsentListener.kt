// Stand-in for the Ogury Choice Manager's consent listener (com.ogury.cm), which is not served.
package com.ogury.cm

import com.ogury.core.OguryError

interface OguryConsentListener {

    fun onComplete(answer: OguryChoiceManager.Answer)

    fun onError(error: OguryError)
}
