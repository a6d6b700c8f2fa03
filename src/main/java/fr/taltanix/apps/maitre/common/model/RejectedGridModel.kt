/*
 * Model of rejected grids: a title, a description, an optional Parcelable explanation and a list
 * of SimpleGridModel. Unlike the MoreInfo models, the explanation and each grid are written with
 * writeParcelable, which records their class. They are read back with readParcelable using this
 * class's loader, in the same field order.
 */
package fr.taltanix.apps.maitre.common.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.grid.model.SimpleGridModel

data class RejectedGridModel(val title: String, val description: String, val explanationData: Parcelable?, val grids: List<SimpleGridModel>) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(RejectedGridModel::class.java.classLoader),
        parcel.readInt().let { size ->
            ArrayList<SimpleGridModel>(size).apply {
                repeat(size) {
                    // Each grid is forced non-null, so a null entry in the parcel throws.
                    add(parcel.readParcelable<SimpleGridModel>(RejectedGridModel::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(description)
        writeParcelable(explanationData, flags)
        // The count goes before the grids so the reader knows how many readParcelable calls to
        // make.
        writeInt(grids.size)
        grids.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RejectedGridModel> {
            override fun createFromParcel(parcel: Parcel) = RejectedGridModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<RejectedGridModel>(size)
        }
    }
}
