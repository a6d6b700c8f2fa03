/*
 * Flattens a sort option into a Parcel and rebuilds it in the same order: the label, then the
 * selection flag as an int, then the proxy parcelable.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

data class RefineSortItemModel(val label: String, var selected: Boolean, val proxy: Parcelable) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Written as 1 or 0; on read, any nonzero int counts as selected.
        parcel.writeInt(if(selected)1 else 0)
        parcel.writeParcelable(proxy, flags)
    }

    companion object CREATOR : Parcelable.Creator<RefineSortItemModel> {
        /**
         * Throws NullPointerException if the label or the proxy comes back null.
         */
        override fun createFromParcel(parcel: Parcel): RefineSortItemModel =
                RefineSortItemModel(parcel.readString()!!, parcel.readInt() != 0, parcel.readParcelable<Parcelable>(RefineSortItemModel::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<RefineSortItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
