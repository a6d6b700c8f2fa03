/*
 * Lists three statuses that kotlinx.serialization reads and writes as the single letters O, C and
 * S, while a Parcel carries them by their Kotlin constant name instead.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
enum class KNFalconStatusEnum() : AndroidParcel {

    @SerialName("O")
    OPEN,

    @SerialName("C")
    CLOSED,

    @SerialName("S")
    SUSPENDED;

    override fun describeContents(): Int = 0

    /**
     * Writes name, for example "OPEN", not the serial letter, so createFromParcel can rebuild it
     * with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNFalconStatusEnum> = Creator()
    }

    class Creator : Parcelable.Creator<KNFalconStatusEnum> {
        /**
         * !! throws on a null string, and valueOf throws on a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): KNFalconStatusEnum = KNFalconStatusEnum.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<KNFalconStatusEnum?> = arrayOfNulls(size)
    }
}
