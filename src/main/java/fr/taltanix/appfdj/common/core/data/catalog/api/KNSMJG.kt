/*
 * Holds a wagering end time, a type and an amount. It is read from serialized data and can also
 * cross an Android Parcel, where the creator reads the fields back in the order writeToParcel
 * writes them.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name maps the JSON key wagering_ends_at onto wageringEndsAt; the other fields use
 * their property names.
 */
@Serializable
data class KNSMJG(
    @SerialName("wagering_ends_at") val wageringEndsAt: String,
    val type: String,
    val amount: Long,
) : AndroidParcel {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<KNSMJG> {
                // Reads a string, a string, then a long, matching the write order. A null string
                // in the parcel makes the non-null assertion throw.
                override fun createFromParcel(parcel: Parcel) =
                    KNSMJG(
                        wageringEndsAt = parcel.readString()!!,
                        type = parcel.readString()!!,
                        amount = parcel.readLong(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<KNSMJG>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(wageringEndsAt)
        dest.writeString(type)
        dest.writeLong(amount)
    }
}
