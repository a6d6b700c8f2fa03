/*
 * Defines a status whose JSON form is a three-letter code set by SerialName, while parcels carry
 * the Kotlin constant name instead.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNBetJalvaRelStatusEnum : AndroidParcel {
    /**
     * OPE, CLO and SUS exist only in JSON; writeToParcel writes OPEN, CLOSED or SUSPENDED, so
     * parcel and JSON strings differ.
     */
    @SerialName("OPE")
    OPEN,

    @SerialName("CLO")
    CLOSED,

    @SerialName("SUS")
    SUSPENDED;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNBetJalvaRelStatusEnum> {
            // valueOf expects the constant name, for example CLOSED rather than CLO; null or
            // unknown text throws.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<KNBetJalvaRelStatusEnum?>(size)
        }
    }
}
