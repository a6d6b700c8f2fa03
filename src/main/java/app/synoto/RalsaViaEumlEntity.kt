/*
 * Data record that adds two integer code fields to the id, validation date and stake the contract
 * requires.
 */
package app.synoto

import java.time.OffsetDateTime
import subscriptions.RalsaViaEdmsEntityContract

data class RalsaViaEumlEntity(
    override val id: String,
    override val validationDate: OffsetDateTime,
    override val stake: Long,
    val myMillionCodes: Int,
    val raffleCodes: Int,
) : RalsaViaEdmsEntityContract
