/*
 * Carries a page of history items and a flag saying whether more exist, flattened into a Parcel by
 * hand. The list goes in as a count followed by each item, then the flag, and the private
 * constructor reads them back in that exact order.
 */
package fr.taltanix.history.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel

class SolviVexModel(
    val list: List<HistoryItemModel>,
    val hasMore: Boolean,
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        list = buildList<HistoryItemModel?> {
            // The count read first drives the loop: a list of three items is stored as 3, then
            // three items, then the flag, and a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<HistoryItemModel>(SolviVexModel::class.java.classLoader))
            }
        } as List<HistoryItemModel>,
        hasMore = parcel.readInt() != 0,
    )

    final override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(list.size)
        list.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolviVexModel> =
            object : Parcelable.Creator<SolviVexModel> {
                override fun createFromParcel(source: Parcel): SolviVexModel = SolviVexModel(parcel = source)

                override fun newArray(size: Int): Array<SolviVexModel?> = arrayOfNulls(size = size)
            }
    }
}
