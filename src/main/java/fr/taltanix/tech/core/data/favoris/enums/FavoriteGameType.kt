/*
 * Four game types that travel through a Parcel by constant name. CREATOR reads the name back with
 * valueOf, so a renamed or removed constant makes reading throw IllegalArgumentException, and a
 * null string throws NullPointerException.
 */
package fr.taltanix.tech.core.data.favoris.enums

import android.os.Parcel
import android.os.Parcelable

enum class FavoriteGameType : Parcelable {

    EURODREAMS,
    EUROMILLIONS,
    KENO,
    LOTO;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteGameType> {
        override fun createFromParcel(parcel: Parcel): FavoriteGameType {
            return FavoriteGameType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FavoriteGameType?> {
            return arrayOfNulls(size)
        }
    }

}
