/*
 * Holds a replay URL id and a published flag as a parcelable value with value-based equality,
 * hashing and a readable string form. writeToParcel writes the id first and the flag second, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

class KNDrawVideoReplayProxy(private val replayUrlId : String = "",
                              private val published : Boolean = false) : AndroidParcel
{
    override fun describeContents() : Int = 0

    override fun equals(other: Any?): Boolean
    {
        if(this === other) return true
        if(other !is KNDrawVideoReplayProxy) return false

        if(replayUrlId != other.replayUrlId) return false
        if(published != other.published) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = replayUrlId.hashCode()
        // Combines the two fields with the usual 31 multiplier, so objects that are equal under
        // equals also hash alike.
        result = 31 * result + published.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "KNDrawVideoReplayProxy(replayUrlId=$replayUrlId, published=$published)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(replayUrlId)
        // Parcel has no boolean writer here, so the flag is sent as 1 or 0.
        parcel.writeInt(if(published) 1 else 0)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDrawVideoReplayProxy> = object : Parcelable.Creator<KNDrawVideoReplayProxy>
        {
            override fun createFromParcel(parcel: Parcel): KNDrawVideoReplayProxy
            {
                // The id is always written as a non-null string, so the !! holds for parcels
                // written by this class.
                return KNDrawVideoReplayProxy(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): kotlin.Array<KNDrawVideoReplayProxy?>
            {
                return arrayOfNulls<KNDrawVideoReplayProxy>(size)
            }
        }
    }
}
