/*
 * Pairs a mention text with an optional minimum and an optional maximum integer amount.
 */
package app.betting.model

data class JackpotAmountMention(
  val amountMax: Int?,
  val amountMin: Int?,
  val mention: String,
)
