/*
 * Identifies each lobby, from the Illiko ones to bingo, home and catalog, and parcels a constant
 * by its name, read back with valueOf via CREATOR.
 */
package fr.taltanix.appfdj.common.core.data.common

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNLobbyIdEnum: AndroidParcel {
    // ==== ILLIKO ====
    ILLIKO_GRATTAGE,
    ILLIKO_EXCLUS_WEB,

    // ==== BINGO ====
    BINGO,

    // ==== HOME ====
    HOME,

    CATALOG;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stores the name, not the ordinal, so new constants can be inserted anywhere, but a rename
     * breaks parcels written under the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<KNLobbyIdEnum> {
        override fun createFromParcel(parcel: Parcel): KNLobbyIdEnum {
            // Throws on a null string or on a name that is no longer a constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNLobbyIdEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KNLobbyIdEnum> = Creator()
    }
}
