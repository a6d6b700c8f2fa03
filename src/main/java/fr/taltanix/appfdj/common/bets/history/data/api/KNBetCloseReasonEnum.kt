/*
 * Defines a bet close reason that serializes through KNBetCloseReasonEnumSerializer and crosses
 * Android parcels by its constant name.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable(with = KNBetCloseReasonEnumSerializer::class)
enum class KNBetCloseReasonEnum(val status: String? = null) : AndroidParcel {
    TEC("TEC"),
    DRC("DRC"),
    /**
     * UNKNOWN has a null status, so the serializer matches it by its name and uses it as the
     * default choice.
     */
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNBetCloseReasonEnum> {
            // Reads back the name written by writeToParcel; a null or unmatched string throws
            // rather than falling back to UNKNOWN.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<KNBetCloseReasonEnum?>(size)
        }
    }
}
