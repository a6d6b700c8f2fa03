// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

/** Attributes attached to a tracked event; kept in memory only. */
class BatchEventData {
    private val attributes = LinkedHashMap<String, String>()

    fun put(key: String, value: String): BatchEventData {
        attributes[key] = value
        return this
    }
}
