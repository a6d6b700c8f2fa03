/*
 * Wraps a single text as a tile model that can be written to and rebuilt from a Parcel.
 */
package fr.taltanix.apps.maitre.tiles.mention.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class MentionModel(val text: String) : Tileable, Parcelable {

    /**
     * The uid is the class name, so every MentionModel reports the same uid whatever its text.
     */
    override val uid: String
        get() = MentionModel::class.java.name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionModel> {
        override fun createFromParcel(parcel: Parcel): MentionModel {
            // The `!!` makes a null string in the parcel throw NullPointerException.
            return MentionModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MentionModel?> {
            return arrayOfNulls(size)
        }
    }
}
