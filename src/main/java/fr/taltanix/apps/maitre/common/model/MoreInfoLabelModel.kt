/*
 * A label and value line with an optional annotation and a bold flag, written to a Parcel as
 * label, value, annotation, then bold as 1 or 0. The private constructor reads the fields in that
 * same order, so both methods must change together.
 */
package fr.taltanix.apps.maitre.common.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInfoLabelModel(val label: String, val value: String, val annotation: String?, val bold: Boolean) : Parcelable {
    /**
     * Label and value are forced non-null, so a parcel with null in those slots throws. Annotation
     * may be null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(label)
        writeString(value)
        writeString(annotation)
        // Booleans are stored as an int. When reading, any nonzero value becomes true.
        writeInt(if (bold) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreInfoLabelModel> {
            override fun createFromParcel(parcel: Parcel) = MoreInfoLabelModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MoreInfoLabelModel>(size)
        }
    }
}
