/*
 * Immutable record pairing an external id and game with an amount and date range.
 */
package app.bav

import app.lottery.domain.LotteryGame
import java.time.OffsetDateTime

data class BavEntity(
    val externalId: String,
    val gameType: LotteryGame,
    val amount: Long,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
)
