// Stand-in for Google Analytics v4 (com.google.android.gms.analytics): no served version can stand
// beside the Firebase and ads libraries this app uses. Written from the app's calls: send() completes
// each hit with the tracking id and screen name and logs it.
package com.google.android.gms.analytics

import android.util.Log

class Tracker internal constructor(
    private val analytics: GoogleAnalytics,
    private val trackingId: String?
) {

    private var screenName: String? = null

    fun enableExceptionReporting(enable: Boolean) {
        Log.d(TAG, "exception reporting ${if (enable) "enabled" else "disabled"}")
    }

    /** Set on every later hit until changed. */
    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    fun send(params: Map<String, String>) {
        val hit = LinkedHashMap<String, String>()
        trackingId?.let { hit["&tid"] = it }
        screenName?.let { hit["&cd"] = it }
        hit.putAll(params)
        Log.i(TAG, (if (analytics.isDryRun) "dry run hit: " else "hit: ") + hit)
    }

    private companion object {
        const val TAG = "GAv4"
    }
}
