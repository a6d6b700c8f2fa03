/*
 * Ranks an error's priority in three levels and lets a value cross an Android Parcel by writing
 * its constant name as a string and reading it back through valueOf.
 */
package fr.taltanix.appfdj.common.core.data.error

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNErrorPriorityEnum : AndroidParcel {
    LOW,
    MEDIUM,
    HIGH;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.name)

    companion object CREATOR : Parcelable.Creator<KNErrorPriorityEnum> {

        override fun createFromParcel(parcel: Parcel): KNErrorPriorityEnum = valueOf(parcel.readString()!!)

        override fun newArray(sized: Int): Array<KNErrorPriorityEnum?> = arrayOfNulls(sized)
    }
}
