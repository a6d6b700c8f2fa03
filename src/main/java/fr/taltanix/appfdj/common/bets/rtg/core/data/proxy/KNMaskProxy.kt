/*
 * Holds one selectable mask entry, made of an id, a value, an optional DrawDate and mask bits. It
 * moves through an Android Parcel with writeToParcel and the CREATOR companion, which reads the
 * fields back in the order they were written. Every field has a default, so KNMaskProxy() builds
 * an empty, unselected entry.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import com.soywiz.klock.DateTime as DrawDate

data class KNMaskProxy(
    val id: Int = 0,
    val value: Int = 0,
    val subValue: DrawDate? = null,
    val mask: Int = 0,
    val selected: Boolean = false,
    val disabled: Boolean = false
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(value)
        parcel.writeSerializable(subValue)
        parcel.writeInt(mask)
        // Booleans are written as Int 1 or 0, and createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KNMaskProxy> {
        override fun createFromParcel(parcel: Parcel) = KNMaskProxy(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as DrawDate?,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<KNMaskProxy>(size)
    }
}
