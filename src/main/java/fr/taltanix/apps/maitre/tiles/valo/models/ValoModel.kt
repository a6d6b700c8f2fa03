/*
 * Holds a title and an ordered list of winners and moves them through a Parcel. writeToParcel
 * writes the title, then the winner count, then each winner's own fields inline. CREATOR reads
 * them back in exactly that order and uses the count to rebuild the list. Equality and hashing
 * cover both fields.
 */
package fr.taltanix.apps.maitre.tiles.valo.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

class ValoModel(val title: String, val winners: List<ValoWinnerModel>) : Tileable {

    /**
     * Built from the class name alone, so every instance has the same uid whatever its title or
     * winners.
     */
    override val uid: String
        get() = ValoModel::class.java.name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count must come before the winners so the reader knows how many to rebuild. For
        // example, two winners write int 2 and then four strings.
        parcel.writeInt(winners.size)
        winners.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValoModel) return false

        if (title != other.title) return false
        if (winners != other.winners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + winners.hashCode()
        return result
    }

    override fun toString(): String =
        "ValoModel(title=$title, winners=$winners)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ValoModel> {
            // Reads in the same order that writeToParcel writes. A null title makes the !! throw.
            override fun createFromParcel(parcel: Parcel): ValoModel =
                ValoModel(
                    parcel.readString()!!,
                    List(parcel.readInt()) {
                        // Each call consumes exactly the two strings that one winner wrote.
                        ValoWinnerModel.CREATOR.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int): Array<out ValoModel?> =
                arrayOfNulls(size)
        }
    }
}
