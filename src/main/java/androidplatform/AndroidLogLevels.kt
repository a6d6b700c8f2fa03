/*
 * Maps a record's level to an Android priority by numeric value: above INFO gives WARN, INFO gives
 * INFO, and anything lower gives DEBUG.
 */
package androidplatform

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

fun toAndroidPriority(record: LogRecord): Int {
  return mapLevel(record)
}

private fun mapLevel(record: LogRecord): Int {
  return when {
    record.level.intValue() > Level.INFO.intValue() -> Log.WARN
    record.level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
  }
}
