/*
 * Keeps one validation record with its id, validation time, stake and raffle code count, and
 * compares two records field by field. hashCode mixes the same four fields with multiplier 31, so
 * equal records hash alike.
 */
package app.melvitec

import java.time.OffsetDateTime
import subscriptions.RalsaViaEdmsEntityContract

class RalsaViaEdmsEntity(
    override val id: String,
    override val validationDate: OffsetDateTime,
    override val stake: Long,
    val raffleCodes: Int
) : RalsaViaEdmsEntityContract {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalsaViaEdmsEntity) return false

        if (id != other.id) return false
        // OffsetDateTime equality includes the offset, so the same instant stored with two
        // different offsets makes the records unequal.
        if (validationDate != other.validationDate) return false
        if (stake != other.stake) return false
        if (raffleCodes != other.raffleCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + validationDate.hashCode()
        result = 31 * result + stake.hashCode()
        result = 31 * result + raffleCodes
        return result
    }

    override fun toString(): String {
        return "RalsaViaEdmsEntity(id=$id, validationDate=$validationDate, stake=$stake, raffleCodes=$raffleCodes)"
    }
}
