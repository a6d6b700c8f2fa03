/*
 * Holds a code range as a prefix and a value for each bound, parcelled as four strings in a fixed
 * order.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

data class CodeInterval(
    val fromPrefix: String,
    val from: String,
    val toPrefix: String,
    val to: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromPrefix)
        parcel.writeString(from)
        parcel.writeString(toPrefix)
        parcel.writeString(to)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CodeInterval> {
        /**
         * Reads the strings in write order; a null string here throws NullPointerException through
         * the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = CodeInterval(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<CodeInterval?> = arrayOfNulls(size)
    }
}
