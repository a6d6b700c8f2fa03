/*
 * Forwards each java.util.logging record to AndroidLog with its logger name, mapped priority,
 * message and throwable; flush and close do nothing.
 */
package androidplatform

import java.util.logging.Handler
import java.util.logging.LogRecord

object AndroidLogHandler : Handler() {

  override fun publish(record: LogRecord) {
    AndroidLog.log(record.loggerName, toAndroidPriority(record), record.message,
        record.thrown)
  }

  override fun flush() {
  }

  override fun close() {
  }
}
