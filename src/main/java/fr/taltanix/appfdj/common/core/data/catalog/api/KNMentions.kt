/*
 * Groups optional bets and draws mentions with a list of announces mentions, decodable by
 * kotlinx.serialization. It is parcelled by handing each nested item to that item's own
 * writeToParcel and CREATOR, always in the sequence bets, draws, announces.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNMentions(
    val bets: KNBetsMention? = null,
    val draws: KNDrawsMention? = null,
    val announces: List<KNAnnouncesMention> = emptyList(),
) : AndroidParcel {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before each optional child so the reader knows whether a nested
        // record follows, and a null child writes only the 0.
        bets?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        draws?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // This count tells the reader how many records follow, and an empty list writes just 0.
        // For two announces, 2 is written, then two records.
        parcel.writeInt(announces.size)
        announces.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNMentions> = Creator()
    }

    class Creator : Parcelable.Creator<KNMentions> {
        override fun createFromParcel(parcel: Parcel): KNMentions = KNMentions(
            bets      = if (parcel.readInt() != 0) KNBetsMention.CREATOR.createFromParcel(parcel) else null,
            draws     = if (parcel.readInt() != 0) KNDrawsMention.CREATOR.createFromParcel(parcel) else null,
            announces = List(parcel.readInt()) {
                KNAnnouncesMention.CREATOR.createFromParcel(parcel)
            },
        )
        override fun newArray(size: Int): Array<KNMentions?> = arrayOfNulls(size)
    }
}
