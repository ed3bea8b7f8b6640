package fr.melteza.actionouverite.model

data class Player(val id: Long, val name: String)
