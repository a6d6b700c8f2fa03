/*
 * Holds a dated cumulated value parsed from JSON, with the date taken from the "initialDate" key,
 * and passes it through a Parcel as the date string followed by the long, which CREATOR reads back
 * in that same order.
 */
package fr.taltanix.domain.legacy.data.model.betweek.remote

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class CumulatedBetWeekRemoteModel(@JsonProperty("initialDate") val date: String, val value: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<CumulatedBetWeekRemoteModel> {
        override fun createFromParcel(parcel: Parcel) = CumulatedBetWeekRemoteModel(parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<CumulatedBetWeekRemoteModel>(size)
    }
}
