/*
 * Holds an optional title, a list of HelpLayerModel items and an optional toggle string. It
 * parcels them as title, item count, each item, then toggle, and CREATOR reads them back in that
 * same order.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.domain.bet.design.model.HelpLayerModel

data class ShakeNFlashModel(
    val title: String?,
    val items: List<HelpLayerModel>,
    val toggle: String?,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShakeNFlashModel> {
            override fun createFromParcel(parcel: Parcel): ShakeNFlashModel {
                return ShakeNFlashModel(
                    title = parcel.readString(),
                    items = mutableListOf<HelpLayerModel>().apply {
                        // The count written by writeToParcel decides how many items are read. For
                        // an empty list the count is 0, so items comes back empty and toggle is
                        // read next.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(ShakeNFlashModel::class.java.classLoader)!!)
                        }
                    },
                    toggle = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShakeNFlashModel?> { return arrayOfNulls(size) }
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a null title or toggle comes back as null.
        parcel.writeString(title)
        parcel.writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(toggle)
    }
}
