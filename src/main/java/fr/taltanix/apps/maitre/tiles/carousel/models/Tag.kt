/*
 * Pairs a label with a GameType and parcels them as the label followed by the enum constant's
 * name, which createFromParcel reads back in that order.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable
import app.lobby.category.GameType

data class Tag(
    val label: String,
    val category: GameType,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(category.name)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(source: Parcel) = Tag(
            source.readString()!!,
            GameType.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
    }

}
