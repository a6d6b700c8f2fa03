/*
 * Distinguishes registered from unregistered players, with exactly two possible states.
 */
package player.segment

enum class RegistrationStatus {
  REGISTERED, UNREGISTERED
}
