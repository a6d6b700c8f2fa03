/*
 * Packs a mission's label, description, button label and optional button action into a Parcel in
 * that order, and the CREATOR reads them back in the same order. The three strings must be
 * non-null.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

class MissionNatureModel(
    val label: String,
    val description: String,
    val buttonLabel: String,
    val buttonAction: Parcelable?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionNatureModel> =
            object : Parcelable.Creator<MissionNatureModel> {
                override fun createFromParcel(parcel: Parcel) = MissionNatureModel(
                    label = parcel.readString()!!,
                    description = parcel.readString()!!,
                    buttonLabel = parcel.readString()!!,
                    buttonAction = parcel.readParcelable(MissionNatureModel::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<MissionNatureModel>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(buttonLabel)
        // Written last, so it must also be read last.
        parcel.writeParcelable(buttonAction, flags)
    }
}
