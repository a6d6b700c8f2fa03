/*
 * Enumerates the ways a bet grid was created and parcels a value as its constant name string,
 * which is rebuilt by looking that name up again.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNBetGridCreationType: AndroidParcel {
    FLASH,
    MANUAL,
    FAVORITE,
    LAST_BET,
    FLASH_HOME,
    FLASH_RECAP,
    FLASH_HISTORY,
    FLASH_RECEIPT,

    ;
    companion object CREATOR : Parcelable.Creator<KNBetGridCreationType> {

        override fun createFromParcel(parcel: Parcel): KNBetGridCreationType {
            // valueOf throws IllegalArgumentException when the string matches no constant, so
            // renaming a constant stops parcels written with the old name from being read.
            return KNBetGridCreationType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNBetGridCreationType?> {
            return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

}
