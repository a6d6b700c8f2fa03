/*
 * Describes a draw by id, external id and two dates, a Date and an OffsetDateTime. It parcels them
 * in a fixed order, and CREATOR reads them back in that order.
 */
package fr.taltanix.domain.bet.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import java.util.Date

data class Draw(
    val id: String,
    val externalId: String,
    val date: Date,
    val newDate: OffsetDateTime
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(externalId)
        // Both dates use Java serialization. They must be read Date before OffsetDateTime for the
        // casts in CREATOR to succeed.
        out.writeSerializable(date)
        out.writeSerializable(newDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Draw> {
            override fun createFromParcel(parcel: Parcel): Draw = Draw(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as OffsetDateTime
            )

            override fun newArray(size: Int): Array<Draw?> = arrayOfNulls(size)
        }
    }
}
