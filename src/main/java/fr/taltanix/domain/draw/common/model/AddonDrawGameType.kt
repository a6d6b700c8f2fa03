/*
 * Parcelable enum of add-on draw game types that implements the sealed DrawGameType, parcelled as
 * its constant name.
 */
package fr.taltanix.domain.draw.common.model

import android.os.Parcel
import android.os.Parcelable

enum class AddonDrawGameType : DrawGameType {
    JOKER_PLUS,
    MY_MILLION;

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddonDrawGameType> = object : Parcelable.Creator<AddonDrawGameType> {
            // Reverses writeToParcel by name; valueOf throws for an unknown name, and the !!
            // throws on a null string.
            override fun createFromParcel(parcel: Parcel) = parcel.readString().let { AddonDrawGameType.valueOf(it!!) }

            override fun newArray(size: Int) = Array<AddonDrawGameType?>(size) { null }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
