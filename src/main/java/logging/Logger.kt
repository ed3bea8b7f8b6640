/*
 * Sends every message under one fixed tag. log(message) writes at info level, log(throwable) and
 * warn at warning level, debug at debug level, and the error, logError and logException methods at
 * error level, with the stack trace whenever a Throwable is passed.
 */
package logging

import android.util.Log

/**
 * The app's log, over android.util.Log under one tag.
 */
object Logger {

    private const val TAG = "ActionOuVerite"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun log(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun logError(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun logException(throwable: Throwable) {
        Log.e(TAG, "Exception", throwable)
    }
}
