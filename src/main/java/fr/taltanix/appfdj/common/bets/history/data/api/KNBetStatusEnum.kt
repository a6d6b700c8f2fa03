/*
 * Bet statuses, each paired with its short wire code; serialization goes through
 * KNBetStatusEnumSerializer, and the enum is parcelable.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import android.annotation.SuppressLint
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = KNBetStatusEnumSerializer::class)
@SuppressLint("ParcelCreator")
enum class KNBetStatusEnum(val status: String? = null) : AndroidParcel {
    CLOSED("CLO"),

    NOT_CONFIRMED("NCO"),

    WAITING("WAI"),

    WAITING_ABO("WAITABO"),

    CANCEL("CANCEL"),

    IDENTITY("IDN"),

    /**
     * Has no code, so the serializer names it by its enum name.
     */
    UNKNOWN;
}
