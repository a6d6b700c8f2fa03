/*
 * Pairs an optional start and end KNDrawHours for kotlinx.serialization or Android Parcel
 * transport. Each side is written as a presence flag, and when it is present its nested fields
 * follow inline. They are read back through KNDrawHours.CREATOR in the same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNWelriLiaHours(
    val start: KNDrawHours? = null,
    val end: KNDrawHours? = null,
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (start == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested write adds no length prefix, so the reader must consume exactly the
            // fields KNDrawHours writes.
            start.writeToParcel(parcel, flags)
        }
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            end.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNWelriLiaHours> =
            object : Parcelable.Creator<KNWelriLiaHours> {

                // With start present and end null, the parcel holds 1, then start's flag-and-value
                // ints, then 0.
                override fun createFromParcel(parcel: Parcel): KNWelriLiaHours {
                    return KNWelriLiaHours(
                        if (parcel.readInt() == 0) null
                        else KNDrawHours.CREATOR.createFromParcel(parcel)                          // start
                        , if (parcel.readInt() == 0) null
                        else KNDrawHours.CREATOR.createFromParcel(parcel)                          // end
                    )
                }

                override fun newArray(size: Int): Array<KNWelriLiaHours?> = arrayOfNulls(size)
            }
    }
}
