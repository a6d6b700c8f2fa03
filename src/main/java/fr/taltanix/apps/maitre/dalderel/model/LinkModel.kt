/*
 * Pairs a label with a uri string, parcels them as two strings in that order and gives value
 * equality on both fields.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable

class LinkModel(val label: String, val uri: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkModel> = LinkModelCreator()

        class LinkModelCreator: Parcelable.Creator<LinkModel> {
            override fun createFromParcel(parcel: Parcel): LinkModel {
                // Both strings are read in the order writeToParcel writes them, and a null in
                // either throws from the !! instead of building a LinkModel.
                return LinkModel(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LinkModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LinkModel) return false

        if(label != other.label) return false
        if(uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // Combines the two hashes as 31 times the label hash plus the uri hash, in step with
        // equals, which compares the same two fields.
        result = 31 * result +uri.hashCode()
        return result
    }

    override fun toString(): String =
        "LinkModel(" +
                "label=$label, "+
                "uri=$uri" +
            ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeString(label)
            it.writeString(uri)
        }
    }
}
