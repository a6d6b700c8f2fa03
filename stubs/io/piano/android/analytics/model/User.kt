// Stand-in for the Piano analytics SDK (not served): lets the app's calls run; sends nothing.
package io.piano.android.analytics.model

data class User(val id: String, val category: String? = null)
