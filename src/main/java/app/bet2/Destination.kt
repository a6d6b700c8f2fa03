package app.bet2

/** Navigation destinations from the bet details. */
sealed class Destination {
  /** Retry. */
  data object Retry : Destination()

  /** Open Contact page. */
  data object Contact : Destination()

  /** Open the purse page. */
  data object Purse : Destination()

  /** Open the collection screen. */
  data object Collection : Destination()

  /** Open the replay. */
  data object Replay : Destination()

  /** Open the transaction history. */
  data object TransactionHistory : Destination()
}
