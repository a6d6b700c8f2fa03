/*
 * Represents a wager as an id plus a nullable list of KNBingoBet, and can be serialized or
 * parcelled. writeToParcel writes the id, a list-presence flag, the size and then each bet, and
 * the Creator reads them back in exactly that order, so any new field must be added to both
 * methods in the same place.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBingoWager(
    val id: String? = "",
    val bet: List<KNBingoBet>? = listOf(),
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        val bet = bet
        // A leading 0/1 marks whether the list is present
        if (bet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bet.size)
            bet.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<KNBingoWager> {
        override fun createFromParcel(parcel: Parcel): KNBingoWager {
            val id = parcel.readString()
            val bet = if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<KNBingoBet>().apply {
                    repeat(parcel.readInt()) {
                        // Each bet is rebuilt through the creator that parcelableCreator finds for
                        // KNBingoBet. That creator must read exactly what the bet's writeToParcel
                        // wrote, or every later read would be misaligned.
                        add(parcelableCreator<KNBingoBet>().createFromParcel(parcel))
                    }
                }
            }
            return KNBingoWager(id, bet)
        }

        override fun newArray(size: Int): Array<KNBingoWager?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoWager> = Creator()
    }
}
