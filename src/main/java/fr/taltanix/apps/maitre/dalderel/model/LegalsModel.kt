/*
 * Holds a list of links plus an optional text and moves them through an Android Parcel, writing a
 * count-prefixed run of LinkModel entries followed by the text; equality and hashing use both
 * fields.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable

class LegalsModel(val rules: List<LinkModel>, val mention: String?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalsModel> = LegalsModelCreator()

        class LegalsModelCreator: Parcelable.Creator<LegalsModel> {
            override fun createFromParcel(parcel: Parcel): LegalsModel =
                LegalsModel(
                    mutableListOf<LinkModel>().apply {
                        // The count written by writeToParcel sets how many LinkModel entries are
                        // read: a count of 2 reads label, uri, label, uri, and a count of 0 reads
                        // none before the mention string.
                        repeat(parcel.readInt()) {
                            add(LinkModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<LegalsModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LegalsModel) return false

        if(rules != other.rules) return false
        if(mention != other.mention) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rules.hashCode()
        result = 31 * result + (mention?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LegalsModel(" +
                "rules=${this.rules}, " +
                "mention=${this.mention}" +
            ")"

    /**
     * The write order must match createFromParcel: the size, then each link's two strings, then
     * mention, which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rules.also {
            parcel.writeInt(it.size)
            it.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mention)
    }
}
