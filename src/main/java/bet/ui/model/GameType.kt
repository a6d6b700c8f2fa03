/*
 * Two game kinds a screen can tell apart: RAFFLE and MY_MILLION.
 */
package bet.ui.model

enum class GameType {
  RAFFLE,
  MY_MILLION;
}
