package fr.melteza.actionouverite.model

enum class ItemType { TRUTH, DARE }
