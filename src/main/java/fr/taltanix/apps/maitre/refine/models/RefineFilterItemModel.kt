/*
 * Carries one filter option's label, its enabled and checked flags and the action to send. It
 * writes them to a Parcel in the order createFromParcel reads them back.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

data class RefineFilterItemModel(
    val label: String,
    val enabled: Boolean,
    val checked: Boolean,
    val action: Parcelable,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        // Booleans travel as ints: true is 1, false is 0, and any nonzero value read back is true.
        writeInt(if (enabled) 1 else 0)
        writeInt(if (checked) 1 else 0)
        writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<RefineFilterItemModel> {

        override fun createFromParcel(parcel: Parcel) = RefineFilterItemModel(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(RefineFilterItemModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RefineFilterItemModel?> = arrayOfNulls(size)
    }
}
