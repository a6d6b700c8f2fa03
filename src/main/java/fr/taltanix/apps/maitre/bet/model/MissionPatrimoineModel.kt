/*
 * Carries a label, a description, a button label and an optional button action, and moves them
 * through a Parcel field by field. Both directions use the same order, and only the action may be
 * null.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

class MissionPatrimoineModel(
    val label: String,
    val description: String,
    val buttonLabel: String,
    val buttonAction: Parcelable?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPatrimoineModel> =
            object : Parcelable.Creator<MissionPatrimoineModel> {
                override fun createFromParcel(parcel: Parcel) = MissionPatrimoineModel(
                    label = parcel.readString()!!,
                    description = parcel.readString()!!,
                    buttonLabel = parcel.readString()!!,
                    buttonAction =
                    parcel.readParcelable(MissionPatrimoineModel::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<MissionPatrimoineModel>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings go first and the action last; changing this order without changing
     * createFromParcel would misread every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(buttonLabel)
        parcel.writeParcelable(buttonAction, flags)
    }
}
