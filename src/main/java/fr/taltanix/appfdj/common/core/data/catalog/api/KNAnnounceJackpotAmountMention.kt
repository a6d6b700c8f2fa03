/*
 * Holds a jackpot announcement mention with an optional minimum and maximum amount. It can be
 * serialized with kotlinx.serialization or written to an Android Parcel. The Creator must read
 * fields in exactly the order writeToParcel writes them.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNAnnounceJackpotAmountMention(
    val amountMin: Int? = null,
    val amountMax: Int? = null,
    val mention: String = ""
) : AndroidParcel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNAnnounceJackpotAmountMention> = Creator()
    }

    class Creator : Parcelable.Creator<KNAnnounceJackpotAmountMention> {
        override fun createFromParcel(parcel: Parcel): KNAnnounceJackpotAmountMention {
            // Reads the same sequence writeToParcel wrote. For example, ints 0, 1, 500 followed by
            // "x" give amountMin null, amountMax 500 and mention "x". The !! throws if the parcel
            // holds a null string there.
            return KNAnnounceJackpotAmountMention(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KNAnnounceJackpotAmountMention?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Each nullable amount is written as a presence flag, 0 for null and 1 otherwise, and the
     * value follows only when the flag is 1. The mention string always comes last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (amountMin == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(amountMin)
            }
            if (amountMax == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(amountMax)
            }
            writeString(mention)
        }
    }


}
