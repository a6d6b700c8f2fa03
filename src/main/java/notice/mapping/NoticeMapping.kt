/*
 * Maps each version check mode onto an unavailable-app notice that carries the matching app mode
 * and the given message.
 */
package notice.mapping

import app.betting.model.VersionCheckMode
import app.gate.AppAvailability
import app.gate.AppMode

fun VersionCheckMode.toNotice(message: String): AppAvailability.Unavailable.CheckVersion {
  val msg = message
  // For example, FORCE with message "Update" yields CheckVersion(AppMode.FORCE, "Update").
  return when (this) {
    VersionCheckMode.INFO -> AppAvailability.Unavailable.CheckVersion(AppMode.INFO, msg)
    VersionCheckMode.FORCE -> AppAvailability.Unavailable.CheckVersion(AppMode.FORCE, msg)
    VersionCheckMode.MAINTENANCE -> AppAvailability.Unavailable.CheckVersion(AppMode.MAINTENANCE, msg)
  }
}
