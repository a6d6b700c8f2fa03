/*
 * Describes one draw attribute as a draw type, a string value, a draw index and a list of ranks,
 * all parcelled in that order. The type and each rank write and read themselves through their own
 * writeToParcel and CREATOR, so the list goes out as a count followed by that many rank entries.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum

data class KNDrawAttributeProxy (
    val type: KNDrawTypeEnum = KNDrawTypeEnum.UNKNOWN,
    val value: String = "",
    val drawIndex: Int = 1,
    private val ranks: List<KNDrawRankProxy> = emptyList()
) : AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNDrawAttributeProxy> {
        override fun createFromParcel(parcel: Parcel) = KNDrawAttributeProxy(
            KNDrawTypeEnum.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<KNDrawRankProxy>(size).apply {
                    repeat(size) { add(KNDrawRankProxy.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<KNDrawAttributeProxy?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(value)
        dest.writeInt(drawIndex)
        // The count goes before the entries so the reader knows how many to read. An empty list
        // writes just 0.
        dest.writeInt(ranks.size)
        ranks.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

}
