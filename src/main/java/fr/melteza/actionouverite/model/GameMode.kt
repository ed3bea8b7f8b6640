package fr.melteza.actionouverite.model

enum class GameMode { TAKING_TURNS, RANDOM }
