/*
 * Holds a grid title with an optional description and parcels them as two strings, title first.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class GridTitleModel(
    val title: String,
    val description: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GridTitleModel> {
            override fun createFromParcel(parcel: Parcel): GridTitleModel {
                // description is read without `!!` because writeString accepts null and readString
                // returns it, so a null description survives the round trip, while title must
                // never be null.
                return GridTitleModel(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<GridTitleModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }
}
