/*
 * Header row whose areItemsTheSame returns true for every other row.
 */
package fr.melteza.actionouverite.model

class RecyclerViewHeader : RecyclerViewRowType {
    override fun areItemsTheSame(other: RecyclerViewRowType) = true
}
