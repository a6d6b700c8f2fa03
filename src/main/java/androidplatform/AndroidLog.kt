package androidplatform

import android.util.Log

/**
 * Writes java.util.logging records to logcat: the tag is the logger name cut to logcat's 23
 * characters, a thrown exception is appended as its stack trace, and long messages go out in
 * pieces logcat accepts.
 */
object AndroidLog {
  private const val MAX_TAG_LENGTH = 23
  private const val MAX_LOG_LENGTH = 4000

  fun log(loggerName: String?, priority: Int, message: String?, thrown: Throwable?) {
    val tag = (loggerName ?: "AndroidLog").takeLast(MAX_TAG_LENGTH)
    if (!Log.isLoggable(tag, priority)) return

    var logMessage = message.orEmpty()
    if (thrown != null) logMessage = logMessage + '\n' + Log.getStackTraceString(thrown)

    // Split by line, then make sure each line fits into logcat's maximum entry length.
    var i = 0
    val length = logMessage.length
    while (i < length) {
      var newline = logMessage.indexOf('\n', i)
      newline = if (newline != -1) newline else length
      do {
        val end = minOf(newline, i + MAX_LOG_LENGTH)
        Log.println(priority, tag, logMessage.substring(i, end))
        i = end
      } while (i < newline)
      i++
    }
  }
}
