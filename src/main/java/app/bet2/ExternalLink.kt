package app.bet2

/**
 * Outward targets reached from the bet details; only Purse carries no data.
 */
sealed class ExternalLink {
  /** Open the contact page. */
  data class Contact(val uri: String, val isLrgTV: Boolean, val isBilletJO: Boolean) : ExternalLink()

  /** Open the purse page. */
  data object Purse : ExternalLink()

  /** Open the transactions history */
  data class TransactionHistory(val falconName: String) : ExternalLink()

  /** Open the replay URL. */
  data class Replay(val url: String) : ExternalLink()
}
