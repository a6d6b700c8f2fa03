/*
 * Names the two lobby families and parcels them by constant name, the same scheme the lobby id
 * enums use.
 */
package fr.taltanix.appfdj.common.core.data.common

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNLobbyTypeEnum: AndroidParcel {
    ILLIKO,
    BINGO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name string is the whole parcel payload, so createFromParcel must read exactly one
        // string back.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<KNLobbyTypeEnum> {
        override fun createFromParcel(parcel: Parcel): KNLobbyTypeEnum {
            // Fails with an exception when the string is null or is not a constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNLobbyTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyTypeEnum> = Creator()
    }
}
