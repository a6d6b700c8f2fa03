/*
 * Plain data holder for an id, a validation time with offset and a stake, compared by value.
 */
package app.keno.ralsavia

import java.time.OffsetDateTime
import subscriptions.RalsaViaEdmsEntityContract

data class RalsaViaKenoEntity(
        override val id: String,
        override val validationDate: OffsetDateTime,
        override val stake: Long
) : RalsaViaEdmsEntityContract
