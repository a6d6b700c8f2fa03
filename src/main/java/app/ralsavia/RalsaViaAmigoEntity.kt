package app.ralsavia

import java.time.OffsetDateTime
import subscriptions.RalsaViaEdmsEntityContract

/**
 * Flash code record exposed through RalsaViaEdmsEntityContract: id, validation time and stake.
 */
data class RalsaViaAmigoEntity(
    override val id: String,
    override val validationDate: OffsetDateTime,
    override val stake: Long
) : RalsaViaEdmsEntityContract
