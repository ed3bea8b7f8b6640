// Stand-in for Google Analytics v4 (com.google.android.gms.analytics): no served version can stand
// beside the Firebase and ads libraries this app uses. Written from the app's calls: send() completes
// each hit with the tracking id and screen name, logs it and keeps it for inspection.
package com.google.android.gms.analytics

import android.util.Log

class Tracker internal constructor(
    private val analytics: GoogleAnalytics,
    private val trackingId: String?
) {

    private var screenName: String? = null

    private val hits = mutableListOf<Map<String, String>>()

    /** Every hit sent through this tracker, oldest first. */
    val sentHits: List<Map<String, String>>
        get() = synchronized(hits) { hits.toList() }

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
        synchronized(hits) { hits.add(hit) }
        Log.i(TAG, (if (analytics.isDryRun) "dry run hit: " else "hit: ") + hit)
    }

    private companion object {
        const val TAG = "GAv4"
    }
}
