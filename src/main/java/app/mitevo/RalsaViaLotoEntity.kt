/*
 * Holds one entity for RalsaViaEdmsEntityContract: the contract's id, validation date and stake,
 * plus a raffle code count, a boolean groupName flag and the lottery game.
 */
package app.mitevo

import app.lotto.LotteryGame
import java.time.OffsetDateTime
import subscriptions.RalsaViaEdmsEntityContract

data class RalsaViaLotoEntity(override val id: String,
                               override val validationDate: OffsetDateTime,
                               override val stake: Long,
                               val raffleCodes: Int,
                               val groupName: Boolean,
                               val lotoType: LotteryGame) : RalsaViaEdmsEntityContract
