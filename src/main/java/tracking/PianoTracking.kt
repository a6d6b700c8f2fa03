package tracking

import app.analytics.piano.PianoAnalyticsTrackerProxy

/**
 * Sends a touch on the element named by the screen segments as a click.
 */
fun PianoAnalyticsTrackerProxy.sendTouchEvent(segments: Array<String>) = sendClickEvent(segments)

/**
 * Sends the error of the screen named by the segments, joined as one "::"-separated message.
 */
fun PianoAnalyticsTrackerProxy.sendErrorMessage(segments: Array<String>) =
    sendErrorMessage(segments.joinToString("::"))
