/*
 * Maps stored integer ids to rate-dialog choices; forId throws on unknown ids.
 */
package fr.melteza.actionouverite.model

enum class RateDialogAction(val id: Int) {
    NONE(1), LATER(2), RATE(3);

    companion object {
        fun forId(id: Int) = values().first { it.id == id }
    }
}
