/*
 * Wraps a nullable list of KNBingoText so it can be serialized and sent through a Parcel.
 * writeToParcel writes a presence flag, then the list size, then each element, and the Creator
 * reads that same sequence back, handing each element to KNBingoText.CREATOR, so both sides must
 * stay in step.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBingoTexts(
    val text: List<KNBingoText>? = listOf()
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val text = text
        // A leading 0/1 marks whether the list is present
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(text.size)
            text.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<KNBingoTexts> {
        override fun createFromParcel(parcel: Parcel): KNBingoTexts {
            // A 0 flag gives null rather than an empty list, so null and empty come back as
            // different values. For example, an empty list writes 1 then 0 and reads back as
            // empty.
            val text = if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<KNBingoText>().apply {
                    repeat(parcel.readInt()) {
                        add(KNBingoText.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return KNBingoTexts(text)
        }

        override fun newArray(size: Int): Array<KNBingoTexts?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoTexts> = Creator()
    }
}
