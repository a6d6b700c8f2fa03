package subscriptions

import java.time.OffsetDateTime

/**
 * What every stored flash code record exposes: its id, validation time and stake.
 */
interface RalsaViaEdmsEntityContract {
    val id: String
    val validationDate: OffsetDateTime
    val stake: Long
}
