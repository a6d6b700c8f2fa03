// Stand-in for the Piano analytics SDK (not served): lets the app's calls run; sends nothing.
package io.piano.android.analytics.model

/** Name of an event property. */
@JvmInline
value class PropertyName(val key: String) {
    override fun toString(): String = key
}
