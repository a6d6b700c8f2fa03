/*
 * Holds three text fields that kotlinx.serialization can decode, each set to an empty string when
 * its key is absent, and writes them to an Android Parcel. The CREATOR field exposes the Creator
 * that rebuilds an instance from such a parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBetsMention(
    val details: String = "",
    val lrgTV: String = "",
    val billetsJO: String = ""
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(details)
        parcel.writeString(lrgTV)
        parcel.writeString(billetsJO)
    }

    class Creator : Parcelable.Creator<KNBetsMention> {
        override fun createFromParcel(parcel: Parcel): KNBetsMention {
            // Reads the strings in the order writeToParcel wrote them. The non-null assertions
            // hold because all three properties are non-nullable.
            return KNBetsMention(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNBetsMention?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetsMention> = Creator()
    }
}
