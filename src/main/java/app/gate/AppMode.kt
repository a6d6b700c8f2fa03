/*
 * The three modes that a CheckVersion unavailability result carries along with its message.
 */
package app.gate

enum class AppMode {
    FORCE,
    INFO,
    MAINTENANCE
}
