/*
 * Lists the settings entries, each with a fixed numeric id and string resources for its title,
 * description and button label.
 */
package fr.melteza.actionouverite.model

import androidx.annotation.StringRes
import fr.melteza.actionouverite.enfants.R

enum class Setting(
    val id: Long,
    @get:StringRes val title: Int,
    @get:StringRes val description: Int,
    @get:StringRes val button: Int
) {
    /**
     * Ids run 1 to 6 in declaration order but are stored apart from ordinal, so reordering entries
     * leaves each id unchanged.
     */
    PREMIUM(1L, R.string.settings_premium_title, R.string.settings_premium_description, R.string.settings_premium_button),
    PLAYERS(2L, R.string.settings_players_title, R.string.settings_players_description, R.string.settings_players_button),
    CATEGORIES(3L, R.string.settings_categories_title, R.string.settings_categories_description, R.string.settings_categories_button),
    GAME(4L, R.string.settings_game_title, R.string.settings_game_description, R.string.settings_game_button),
    RATE_US(5L, R.string.settings_rate_title, R.string.settings_rate_description, R.string.settings_rate_button),
    CONTACT_US(6L, R.string.settings_contact_title, R.string.settings_contact_description, R.string.settings_contact_button);
}
