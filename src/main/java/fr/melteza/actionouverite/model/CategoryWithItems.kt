package fr.melteza.actionouverite.model

data class CategoryWithItems(val category: Category, val items: List<Item>)
