/*
 * A section with an optional mention and its list of MoreInfoLabelModel. It is written as the
 * mention, then the label count, then each label's fields inline, and read back in that order.
 */
package fr.taltanix.apps.maitre.common.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInfoSectionModel(val mention: String?, val labels: List<MoreInfoLabelModel>) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<MoreInfoLabelModel>(size).apply {
                // Exactly size labels are read through the label CREATOR, matching the count
                // written before the labels.
                repeat(size) {
                    add(MoreInfoLabelModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(mention)
        writeInt(labels.size)
        // Labels are written without class names, so the reader must already know the type, and
        // the count must come first.
        labels.forEach { it.writeToParcel(parcel, flags)  }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreInfoSectionModel> {
            override fun createFromParcel(parcel: Parcel) = MoreInfoSectionModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MoreInfoSectionModel>(size)
        }
    }
}
