/*
 * Holds an optional esteLotery string and count, read from the JSON field "este_lotery" and sent
 * through Android parcels in a fixed field order.
 */
package fr.taltanix.appfdj.common.draws.core.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawWinner(
    @SerialName("este_lotery") val esteLotery: String? = null,
    val count: Int? = null
) :
    AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(esteLotery)
        // presence flag, then the value when present
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrawWinner> {
            // Reads in the order writeToParcel wrote: string, flag, then the count only when the
            // flag is nonzero. For example, count 3 is stored as 1, 3 and read back as 3, while a
            // null count is stored as a lone 0.
            override fun createFromParcel(parcel: Parcel) = KNDrawWinner(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<KNDrawWinner?> = arrayOfNulls(size)
        }
    }
}
