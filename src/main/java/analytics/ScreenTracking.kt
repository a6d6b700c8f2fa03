package analytics

import app.analytics.piano.PianoAnalyticsTrackerProxy

/**
 * Sends a page view made of the given chapter segments.
 */
fun PianoAnalyticsTrackerProxy.trackScreen(segments: Array<String>) = sendPageView(segments)
