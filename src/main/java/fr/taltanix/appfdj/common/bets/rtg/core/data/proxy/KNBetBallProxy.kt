/*
 * A bet-grid ball with its number type, ids, numeric and text value, and selected, disabled and
 * generated flags; it can be serialized with kotlinx or parcelled on Android. writeToParcel writes
 * the fields in a fixed order, and Creator reads them back in that same order.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBetBallProxy constructor
(
    val type: KNNumberTypeEnum,
    val ballId: Int = 0,
    val gridId: Int = 0,
    val value: Int = -1,
    val valueStr: String = "",
    val selected : Boolean = false,
    val disabled : Boolean = false,
    val generated: Boolean = false
) : AndroidParcel {
    // Only the type and value are given, and every other field keeps its default; for example,
    // (type, 7) gives ballId 0, gridId 0, valueStr "" and all three flags false.
    constructor(_type: KNNumberTypeEnum, _value: Int) : this(_type, value = _value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeParcelable(type, flags)
        parcel.writeInt(ballId)
        parcel.writeInt(gridId)
        parcel.writeInt(value)
        parcel.writeString(valueStr)
        // Booleans are written as the ints 1 or 0, and createFromParcel treats any non-zero int as
        // true.
        parcel.writeInt( if(selected) 1 else 0)
        parcel.writeInt( if(disabled) 1 else 0)
        parcel.writeInt( if(generated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetBallProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNBetBallProxy>
    {
        override fun createFromParcel(parcel: Parcel): KNBetBallProxy
        {
            // Each read has to match the write order in writeToParcel, because reading one field
            // out of place shifts every field after it.
            return KNBetBallProxy(
                type = parcel.readParcelable<KNNumberTypeEnum>(KNBetBallProxy::class.java.classLoader) as KNNumberTypeEnum,
                ballId = parcel.readInt(),
                gridId = parcel.readInt(),
                value = parcel.readInt(),
                valueStr = parcel.readString()!!,
                selected = parcel.readInt() != 0,
                disabled = parcel.readInt() != 0,
                generated = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KNBetBallProxy?> = arrayOfNulls(size)
    }
}
