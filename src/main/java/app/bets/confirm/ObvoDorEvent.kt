/*
 * Sealed set of three events: the screen being displayed, a purse click, and SolviVex.
 */
package app.bets.confirm

sealed class ObvoDorEvent {
  data object DisplayScreen : ObvoDorEvent()
  data object PurseClick : ObvoDorEvent()
  data object SolviVex : ObvoDorEvent()
}
