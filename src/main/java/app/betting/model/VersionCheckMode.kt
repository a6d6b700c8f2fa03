/*
 * Lists the three version-check modes that CheckVersion pairs with a message.
 */
package app.betting.model

enum class VersionCheckMode {
    INFO,
    FORCE,
    MAINTENANCE;
}
