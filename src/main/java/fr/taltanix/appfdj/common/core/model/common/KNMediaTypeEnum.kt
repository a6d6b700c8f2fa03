/*
 * Three media kinds that parcel themselves by constant name and are rebuilt with valueOf.
 */
package fr.taltanix.appfdj.common.core.model.common

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNMediaTypeEnum : AndroidParcel {
    VIDEO, IMAGE, RULE;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the name rather than the ordinal lets parcels still read correctly after constants
     * are reordered, but renaming a constant breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<KNMediaTypeEnum> {
        override fun createFromParcel(parcel: Parcel): KNMediaTypeEnum {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws on a
            // null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNMediaTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNMediaTypeEnum> = Creator()
    }
}
