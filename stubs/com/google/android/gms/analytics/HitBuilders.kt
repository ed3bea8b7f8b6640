// Stand-in for Google Analytics v4 (com.google.android.gms.analytics): no served version can stand
// beside the Firebase and ads libraries this app uses. Written from the app's calls: the builders
// make the parameter maps of event and screen-view hits.
package com.google.android.gms.analytics

object HitBuilders {

    class EventBuilder {
        private val params = LinkedHashMap<String, String>().apply { put("&t", "event") }

        fun setCategory(category: String): EventBuilder = apply { params["&ec"] = category }

        fun setAction(action: String): EventBuilder = apply { params["&ea"] = action }

        fun setLabel(label: String): EventBuilder = apply { params["&el"] = label }

        fun build(): Map<String, String> = LinkedHashMap(params)
    }

    class ScreenViewBuilder {
        fun build(): Map<String, String> = mapOf("&t" to "screenview")
    }
}
