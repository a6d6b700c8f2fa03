/*
 * Parcelable data class holding two nullable strings, an offer code and a reason, which are
 * written and read by hand through CREATOR.
 */
package fr.taltanix.domain.legacy.data.model.cyritro.remote

import android.os.Parcel
import android.os.Parcelable

data class CyriTroRemote(
    val offerCode: String?,
    val reason: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyriTroRemote> = object : Parcelable.Creator<CyriTroRemote> {
            // Fields must be read in the order writeToParcel writes them, offerCode then reason,
            // or the two values swap.
            override fun createFromParcel(parcel: Parcel): CyriTroRemote =
                CyriTroRemote(
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<CyriTroRemote?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerCode)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int =
        0
}
