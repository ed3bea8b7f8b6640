// Stand-in for Google Analytics v4 (com.google.android.gms.analytics): no served version can stand
// beside the Firebase and ads libraries this app uses. Written from the app's calls: it creates
// trackers from the tracker config XML; the trackers build hits and log them.
package com.google.android.gms.analytics

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class GoogleAnalytics private constructor(private val context: Context) {

    /** When true, hits are built and logged as dry-run hits. */
    var isDryRun: Boolean = false
        private set

    fun setDryRun(dryRun: Boolean) {
        isDryRun = dryRun
    }

    /** A tracker configured by the `<resources>` XML [configResId] (its `ga_trackingId` string). */
    fun newTracker(configResId: Int): Tracker = Tracker(this, readTrackingId(configResId))

    private fun readTrackingId(configResId: Int): String? {
        val parser = context.resources.getXml(configResId)
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string" &&
                    parser.getAttributeValue(null, "name") == "ga_trackingId"
                ) {
                    return parser.nextText().trim()
                }
            }
            return null
        } finally {
            parser.close()
        }
    }

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: GoogleAnalytics(context.applicationContext).also { instance = it }
    }
}
