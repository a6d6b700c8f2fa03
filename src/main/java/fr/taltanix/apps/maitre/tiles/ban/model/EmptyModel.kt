/*
 * Tile model with no content but a uid, which defaults to the qualified class name and is the only
 * field parcelled.
 */
package fr.taltanix.apps.maitre.tiles.ban.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class EmptyModel(override val uid: String? = EmptyModel::class.qualifiedName) : Tileable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<EmptyModel> {
        override fun createFromParcel(parcel: Parcel): EmptyModel {
            // A uid written as null reads back as null, and a non-default uid survives the round
            // trip unchanged.
            return EmptyModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<EmptyModel?> {
            return arrayOfNulls(size)
        }
    }
}
