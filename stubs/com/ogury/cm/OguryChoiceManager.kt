// Stand-in for the Ogury Choice Manager SDK (com.ogury.cm), which is not served: asks the user's
// consent in an AlertDialog and keeps the answer in SharedPreferences.
package com.ogury.cm

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

object OguryChoiceManager {

    enum class Answer { FULL_APPROVAL, REFUSAL, NO_ANSWER }

    private const val PREFERENCES_NAME = "ogury_choice_manager"
    private const val KEY_ANSWER = "answer"

    /** Answers at once with the stored answer; asks when none is stored. */
    fun ask(activity: Activity, listener: OguryConsentListener) {
        val stored = preferences(activity).getString(KEY_ANSWER, null)
        if (stored != null) {
            listener.onComplete(Answer.valueOf(stored))
        } else {
            edit(activity, listener)
        }
    }

    /** Asks again; approval or refusal replaces the stored answer, closing the dialog otherwise answers NO_ANSWER. */
    fun edit(activity: Activity, listener: OguryConsentListener) {
        AlertDialog.Builder(activity)
            .setTitle("Vos données personnelles")
            .setMessage(
                "Nous et nos partenaires utilisons des données (identifiant publicitaire, " +
                    "utilisation de l'application) pour afficher des publicités. Acceptez-vous ?"
            )
            .setPositiveButton("J'accepte") { _, _ -> answer(activity, listener, Answer.FULL_APPROVAL) }
            .setNegativeButton("Je refuse") { _, _ -> answer(activity, listener, Answer.REFUSAL) }
            .setOnCancelListener { listener.onComplete(Answer.NO_ANSWER) }
            .show()
    }

    private fun answer(activity: Activity, listener: OguryConsentListener, answer: Answer) {
        preferences(activity).edit().putString(KEY_ANSWER, answer.name).apply()
        listener.onComplete(answer)
    }

    private fun preferences(activity: Activity) =
        activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
