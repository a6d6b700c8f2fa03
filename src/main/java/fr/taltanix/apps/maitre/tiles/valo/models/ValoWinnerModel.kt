/*
 * Carries a winner's description and thumbnail, both as strings. Both are written to a Parcel in
 * that order and read back by CREATOR in the same order. ValoModel embeds winners this way, so the
 * two sides must stay in step. Equality and hashing use both fields.
 */
package fr.taltanix.apps.maitre.tiles.valo.models

import android.os.Parcel
import android.os.Parcelable

class ValoWinnerModel(
    val description: String,
    val thumbnail: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel, or the two fields swap on read.
        parcel.writeString(description)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValoWinnerModel) return false

        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // Standard 31-multiplier combination: the hash is description.hashCode() × 31 +
        // thumbnail.hashCode(), so swapping the two values changes it.
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString(): String =
        "ValoWinnerModel(description=$description, thumbnail=$thumbnail)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ValoWinnerModel> {
            // The !! throws if either string was written as null or the parcel runs short.
            override fun createFromParcel(parcel: Parcel): ValoWinnerModel =
                ValoWinnerModel(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<out ValoWinnerModel?> =
                arrayOfNulls(size)
        }
    }
}
