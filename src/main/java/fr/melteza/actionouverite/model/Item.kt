/*
 * Holds one item of a category; id, playedCount and enabled live in the body, so equality and copy
 * ignore them.
 */
package fr.melteza.actionouverite.model

data class Item(
    val categoryId: Long,
    val type: ItemType,
    val text: String,
    val isPremium: Boolean
) {
    var id = 0L
    var playedCount = 0
    var enabled = true

    companion object {
        /**
         * User-created items are never premium.
         */
        fun createUserItem(categoryId: Long, type: ItemType, text: String): Item =
            Item(categoryId, type, text, false)
    }
}
