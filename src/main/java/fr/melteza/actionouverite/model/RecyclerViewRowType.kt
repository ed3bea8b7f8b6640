package fr.melteza.actionouverite.model

/** A row of a list that DiffUtil can match with the same row of a newer list. */
interface RecyclerViewRowType {
    fun areItemsTheSame(other: RecyclerViewRowType): Boolean
}
