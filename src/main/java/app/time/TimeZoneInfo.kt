package app.time

import java.util.TimeZone

/**
 * The time zone the app reads dates in, as injected (never the device default looked up here).
 */
class TimeZoneInfo(val timeZone: TimeZone)
