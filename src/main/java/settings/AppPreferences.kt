/*
 * Reads and writes one private SharedPreferences file under fixed keys. Every getter supplies a
 * default for a key that was never written. Every setter uses apply(), which updates the in-memory
 * values at once and writes them to disk later, so a get right after a set already sees the new
 * value. The counters are read and then written back with one added, and the mark methods only
 * ever set their flags to true.
 */
package settings

import android.content.Context
import fr.melteza.actionouverite.model.GameMode
import fr.melteza.actionouverite.model.RateDialogAction

/**
 * App-wide preferences: rate dialog and rate sheet state, finished dares, sound, special dares
 * already shown and the game mode.
 */
class AppPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getRateDialogAction(): RateDialogAction =
        RateDialogAction.forId(prefs.getInt(KEY_RATE_DIALOG_ACTION, RateDialogAction.NONE.id))

    fun setRateDialogAction(action: RateDialogAction) {
        prefs.edit().putInt(KEY_RATE_DIALOG_ACTION, action.id).apply()
    }

    /**
     * 0L means no action time was ever stored.
     */
    fun getRateDialogActionTime(): Long = prefs.getLong(KEY_RATE_DIALOG_ACTION_TIME, 0L)

    fun setRateDialogActionTime(time: Long) {
        prefs.edit().putLong(KEY_RATE_DIALOG_ACTION_TIME, time).apply()
    }

    fun setRateDialogDelay(days: Int) {
        prefs.edit().putInt(KEY_RATE_DIALOG_DELAY, days).apply()
    }

    fun setRateVersion(version: Int) {
        prefs.edit().putInt(KEY_RATE_VERSION, version).apply()
    }

    /** The number of finished dares, written by [incrementFinishedDares]. */
    fun getPreviousActionsCount(): Int = prefs.getInt(KEY_FINISHED_DARES, 0)

    fun incrementFinishedDares() {
        // Reads the current count and writes it back plus one: going from 9 to 10 reaches
        // SocialShareDare's first threshold.
        prefs.edit().putInt(KEY_FINISHED_DARES, getPreviousActionsCount() + 1).apply()
    }

    /**
     * Sound is on until the user turns it off.
     */
    fun isSoundOn(): Boolean = prefs.getBoolean(KEY_SOUND_ON, true)

    fun setSoundOn(soundOn: Boolean) {
        prefs.edit().putBoolean(KEY_SOUND_ON, soundOn).apply()
    }

    /**
     * Nothing in this class resets these flags, so each special dare stays marked once shown.
     */
    fun markRateAppDareShown() = mark(KEY_RATE_APP_DARE_SHOWN)

    fun isRateAppDareShown(): Boolean = prefs.getBoolean(KEY_RATE_APP_DARE_SHOWN, false)

    fun markShareDareShown() = mark(KEY_SHARE_DARE_SHOWN)

    fun isShareDareShown(): Boolean = prefs.getBoolean(KEY_SHARE_DARE_SHOWN, false)

    fun markTwitterDareShown() = mark(KEY_TWITTER_DARE_SHOWN)

    fun isTwitterDareShown(): Boolean = prefs.getBoolean(KEY_TWITTER_DARE_SHOWN, false)

    fun hasRated(): Boolean = prefs.getBoolean(KEY_RATED, false)

    fun setRated(rated: Boolean) {
        prefs.edit().putBoolean(KEY_RATED, rated).apply()
    }

    /** The time the rate sheet was last shown: the same value as [lastRateReminderTime]. */
    fun lastRatePromptTime(): Long = lastRateReminderTime()

    /**
     * 0L when the rate sheet has never been shown.
     */
    fun lastRateReminderTime(): Long = prefs.getLong(KEY_LAST_RATE_REMINDER_TIME, 0L)

    fun setLastRateReminderTime(time: Long) {
        prefs.edit().putLong(KEY_LAST_RATE_REMINDER_TIME, time).apply()
    }

    fun launchCount(): Int = prefs.getInt(KEY_LAUNCH_COUNT, 0)

    fun incrementLaunchCount() {
        // Same read-then-write pattern as incrementFinishedDares.
        prefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount() + 1).apply()
    }

    fun getGameMode(): GameMode =
        GameMode.valueOf(prefs.getString(KEY_GAME_MODE, null) ?: GameMode.TAKING_TURNS.name)

    fun setGameMode(mode: GameMode) {
        prefs.edit().putString(KEY_GAME_MODE, mode.name).apply()
    }

    /**
     * Shared by the three mark methods, which differ only in the key.
     */
    private fun mark(key: String) {
        prefs.edit().putBoolean(key, true).apply()
    }

    companion object {
        /**
         * These strings are the stored keys, so renaming one makes its old value unreadable and
         * the getter returns its default instead.
         */
        private const val PREFS_NAME = "app_preferences"
        private const val KEY_RATE_DIALOG_ACTION = "rate_dialog_action"
        private const val KEY_RATE_DIALOG_ACTION_TIME = "rate_dialog_action_time"
        private const val KEY_RATE_DIALOG_DELAY = "rate_dialog_delay"
        private const val KEY_RATE_VERSION = "rate_version"
        private const val KEY_FINISHED_DARES = "finished_dares"
        private const val KEY_SOUND_ON = "sound_on"
        private const val KEY_RATE_APP_DARE_SHOWN = "rate_app_dare_shown"
        private const val KEY_SHARE_DARE_SHOWN = "share_dare_shown"
        private const val KEY_TWITTER_DARE_SHOWN = "twitter_dare_shown"
        private const val KEY_RATED = "rated"
        private const val KEY_LAST_RATE_REMINDER_TIME = "last_rate_reminder_time"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_GAME_MODE = "game_mode"
    }
}
