package app.bets.confirm

/**
 * Payment and SolviVex are the only targets this screen navigates to.
 */
sealed class ObvoDorDestination {
  data object Payment : ObvoDorDestination()
  data object SolviVex : ObvoDorDestination()

}
