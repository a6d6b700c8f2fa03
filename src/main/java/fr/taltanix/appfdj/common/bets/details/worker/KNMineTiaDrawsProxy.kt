/*
 * Holds an optional current draw, a list of past draws and a total count, and writes them into a
 * Parcel field by field. Each KNMineTiaDrawProxy is written through its own writeToParcel and read
 * back through its CREATOR, so no class header is stored for those items.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNMineTiaDrawsProxy(
    val current: KNMineTiaDrawProxy? = null,
    val past: List<KNMineTiaDrawProxy> = listOf(),
    val total: Int = 0
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a presence flag (0 or 1), current's fields if present, the past size, each
        // past item, and then total; for example, no current and two past draws writes 0, 2, item,
        // item, total.
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
        parcel.writeInt(past.size)
        for (item in past) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<KNMineTiaDrawsProxy> {
        override fun createFromParcel(parcel: Parcel): KNMineTiaDrawsProxy {
            // Named arguments are evaluated in the order they are written, which matches the write
            // order; reordering them would read the wrong fields.
            return KNMineTiaDrawsProxy(
                current = if (parcel.readInt() == 0) null else KNMineTiaDrawProxy.createFromParcel(parcel),
                past = List(parcel.readInt()) { KNMineTiaDrawProxy.createFromParcel(parcel) },
                total = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KNMineTiaDrawsProxy?> {
            return arrayOfNulls(size)
        }
    }
}
