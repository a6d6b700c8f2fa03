/*
 * Parcels a text value together with its link actions by writing the value, then the link count,
 * then each link inline, and reading them back in that same order.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

data class TextModel(
    val value: String,
    val links: List<LinkAction>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)

        with(out) {
            // The count prefix tells the creator how many links to read. Links are written with
            // their own writeToParcel and carry no class name, so they must be read back with
            // LinkAction.CREATOR.
            writeInt(links.size)
            links.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextModel> = TextModelCreator()
    }

    class TextModelCreator : Parcelable.Creator<TextModel> {
        override fun createFromParcel(parcel: Parcel): TextModel {
            return with(parcel) {
                TextModel(
                    value = readString()!!,
                    links = List(readInt()) {
                        LinkAction.CREATOR.createFromParcel(this)
                    }
                )
            }

        }

        override fun newArray(size: Int): Array<TextModel?> {
            return arrayOfNulls(size)
        }
    }
}
