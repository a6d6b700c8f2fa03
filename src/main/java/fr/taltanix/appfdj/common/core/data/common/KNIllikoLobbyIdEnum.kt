/*
 * Lists the two Illiko lobby ids and makes them parcelable. Each constant is written as its name
 * string and restored with valueOf through the CREATOR field.
 */
package fr.taltanix.appfdj.common.core.data.common

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNIllikoLobbyIdEnum: AndroidParcel {
    GRATTAGE,

    EXCLU_WEB;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reordering constants keeps old parcels
        // readable, while renaming does not.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<KNIllikoLobbyIdEnum> {
        override fun createFromParcel(parcel: Parcel): KNIllikoLobbyIdEnum {
            // Throws if the string read is null (the !!) or matches no constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNIllikoLobbyIdEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNIllikoLobbyIdEnum> = Creator()
    }
}
