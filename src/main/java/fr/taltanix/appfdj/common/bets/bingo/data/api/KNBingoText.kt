/*
 * Holds a nullable key and text pair that kotlinx.serialization can serialize and that can also
 * travel in an Android Parcel, where the Creator rebuilds it from the two strings written by
 * writeToParcel.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBingoText(
    val key: String? = "",
    val text: String? = ""
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<KNBingoText> {
        /**
         * Reads key first and then text, the order writeToParcel wrote them; swapping the reads
         * would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel): KNBingoText =
            KNBingoText(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<KNBingoText?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoText> = Creator()
    }
}
