/*
 * Flattens a bingo card summary (price, number of cards played and a map of string keys to counts)
 * into an Android Parcel and rebuilds it. CREATOR must read the fields in exactly the order
 * writeToParcel writes them.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetBingoCardProxy(val cardPrice: Long = 0L, val nbCardPlayed: Int = 0, val winning: Map<String, Int> = mapOf<String, Int>()) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeLong(cardPrice)
            it.writeInt(nbCardPlayed)
            // The map is written as its size followed by key/value pairs
            it.writeInt(winning.size)
            winning.forEach { (key, value) ->
                it.writeString(key)
                it.writeInt(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KNBetBingoCardProxy> {
        override fun createFromParcel(parcel: Parcel): KNBetBingoCardProxy {
            val cardPrice = parcel.readLong()
            val nbCardPlayed = parcel.readInt()
            val size = parcel.readInt()
            // The size is the count written before the pairs, and a LinkedHashMap keeps the
            // written order; for example, size 2 reads two key/value pairs.
            val bingoPrizes = LinkedHashMap<String?, Int>(size)
            for (i in 0 until size) {
                bingoPrizes[parcel.readString()] = parcel.readInt()
            }
            // Keys come back from readString as nullable strings, so the map is cast to the
            // non-null type the constructor declares.
            @Suppress("UNCHECKED_CAST")
            return KNBetBingoCardProxy(cardPrice, nbCardPlayed, bingoPrizes as Map<String, Int>)
        }

        override fun newArray(size: Int): Array<KNBetBingoCardProxy?> {
            return arrayOfNulls(size)
        }
    }
}
