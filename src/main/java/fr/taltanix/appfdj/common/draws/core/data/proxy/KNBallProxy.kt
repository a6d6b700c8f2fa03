/*
 * Holds one ball's number type, displayed value and selection flag, and copies them to and from a
 * Parcel. createFromParcel must read the three fields in the same order that writeToParcel writes
 * them.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBallProxy (
    private val type: KNNumberTypeEnum,
    private val value: String,
    private val selected: Boolean
) : AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNBallProxy> {
        /**
         * The !! operators throw if the Parcel gives back null for the type or the string.
         */
        override fun createFromParcel(parcel: Parcel) = KNBallProxy(
            parcel.readParcelable<KNNumberTypeEnum>(KNBallProxy::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<KNBallProxy?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeString(value)
        // The Boolean is stored as an int, 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

}
