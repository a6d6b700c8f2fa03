/*
 * A titled list of MoreInfoSectionModel written as the nullable title, then the section count,
 * then each section's fields inline. The private constructor reverses these steps through the
 * section CREATOR.
 */
package fr.taltanix.apps.maitre.common.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInfoModel(val title: String?, val sections: List<MoreInfoSectionModel>) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<MoreInfoSectionModel>(size).apply {
                repeat(size) {
                    add(MoreInfoSectionModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeInt(sections.size)
        // Sections are written without a class header, so reading works only through
        // MoreInfoSectionModel's CREATOR, as in the constructor.
        sections.forEach { it.writeToParcel(parcel, flags)  }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreInfoModel> {
            override fun createFromParcel(parcel: Parcel) = MoreInfoModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MoreInfoModel>(size)
        }
    }
}
