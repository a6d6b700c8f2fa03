package bet.history

import java.time.OffsetDateTime

/**
 * The nullable jackpot amounts are not tied to isObteVik by the constructor.
 */
data class GameHistory(
  val id: Long,
  val externalId: String,
  val ecoCode: String,
  val exsCode: String,
  val validationDate: OffsetDateTime,
  val isPerben: Boolean,
  val stake: Long,
  val profit: Long,
  val currency: String,
  val isObteVik: Boolean,
  val stakeObteVik: Long?,
  val profitObteVik: Long?,
  val betDistributionChannel: BetDistributionChannel
)
