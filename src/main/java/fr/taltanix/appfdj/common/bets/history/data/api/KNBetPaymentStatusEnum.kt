/*
 * Lists the payment states of a bet, each paired with the short code it carries in the serialized
 * data.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = KNBetPaymentStatusEnumSerializer::class)
enum class KNBetPaymentStatusEnum(val status: String? = null) : AndroidParcel {
    CLOSED("CLO"),
    CLOSED_REJECTED("CRJ"),
    CLOSED_RELEASED("CRL"),
    IN_PROGRESS("INP"),
    SUSPENDED("SUS"),
    UNCERTAIN("UCT"),
    /**
     * UNKNOWN has no code, so the serializer pairs it with its name instead.
     */
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }
}
