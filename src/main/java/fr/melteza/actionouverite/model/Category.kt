package fr.melteza.actionouverite.model

data class Category(
    val id: Long,
    val name: String,
    val description: String,
    val isPremium: Boolean,
    val isCreatedByUser: Boolean
) : RecyclerViewRowType {
    /** Row state of the category chooser. */
    var isSelected: Boolean = false
    var isInfoShown: Boolean = false

    fun isReadOnlyCategory() = !isCreatedByUser

    override fun areItemsTheSame(other: RecyclerViewRowType) = other is Category && other.id == id
}
