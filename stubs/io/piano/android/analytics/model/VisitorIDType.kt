// Stand-in for the Piano analytics SDK (not served): lets the app's calls run; sends nothing.
package io.piano.android.analytics.model

enum class VisitorIDType { GOOGLE_ADVERTISING_ID }
