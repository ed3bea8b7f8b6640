/*
 * Counts premium items by type; the total sums both, and empty() gives zero.
 */
package fr.melteza.actionouverite.model

data class PremiumItemsCount(
    val premiumTruthCount: Int,
    val premiumDareCount: Int
) {
    fun premiumItemsCount() = premiumTruthCount + premiumDareCount

    companion object {
        fun empty() = PremiumItemsCount(0, 0)
    }
}
