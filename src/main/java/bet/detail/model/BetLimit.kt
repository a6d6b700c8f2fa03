/*
 * Bet limit snapshot: its state, amount consumed against limit, optional end.
 */
package bet.detail.model

import java.time.OffsetDateTime

data class BetLimit(val code: String?, val state: BetLimitState, val consumedBet: Long, val limitedBet: Long, val endDate: OffsetDateTime?)
