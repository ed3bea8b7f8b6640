/*
 * Pairs a player with whether it is currently selected.
 */
package fr.melteza.actionouverite.model

data class PlayerSelect(val player: Player, val isSelected: Boolean)
