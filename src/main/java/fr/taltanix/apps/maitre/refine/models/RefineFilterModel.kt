/*
 * Holds a filter section's title and options and parcels them itself: title, option count, then
 * each option's fields inline.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

data class RefineFilterModel(
    val title: String,
    val items: List<RefineFilterItemModel>,
) : RefineItemModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(items.size)
        // Options are written without a class name, so reading must call the option CREATOR
        // directly in the same order; for two options the parcel holds the title, 2, then both
        // options' fields.
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RefineFilterModel> {

        override fun createFromParcel(parcel: Parcel): RefineFilterModel {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<RefineFilterItemModel>(size)
            repeat(size) {
                items.add(RefineFilterItemModel.CREATOR.createFromParcel(parcel))
            }
            return RefineFilterModel(
                title,
                items
            )
        }

        override fun newArray(size: Int): Array<RefineFilterModel?> = arrayOfNulls(size)
    }
}
