/*
 * Carries a validation control's label, its enable, loading and error flags, and an optional
 * action, and writes them to a Parcel in that order with each flag as 1 or 0.
 */
package fr.taltanix.apps.maitre.refine.models

import android.os.Parcel
import android.os.Parcelable

/**
 * RefineValidationModel
 *
 * @param label - Label
 * @param enable - Enabled state
 * @param loading - Loading state
 * @param error - Error state
 * @param action - Optional action
 */
data class RefineValidationModel(val label: String, val enable: Boolean, val loading: Boolean, val error: Boolean, val action: Parcelable?) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(if(enable) 1 else 0)
        parcel.writeInt(if(loading) 1 else 0)
        parcel.writeInt(if(error) 1 else 0)
        // A null action writes a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(action, flags)
    }


    companion object CREATOR : Parcelable.Creator<RefineValidationModel> {
        /**
         * The three readInt calls fill enable, loading and error in argument order, which matches
         * the write order; any nonzero value means true.
         */
        override fun createFromParcel(parcel: Parcel): RefineValidationModel =
                RefineValidationModel(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readParcelable(RefineValidationModel::class.java.classLoader))


        override fun newArray(size: Int): Array<RefineValidationModel?> {
            return arrayOfNulls(size)
        }
    }
}
