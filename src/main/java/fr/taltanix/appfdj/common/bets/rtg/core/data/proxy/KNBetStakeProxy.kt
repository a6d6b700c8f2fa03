/*
 * Models one stake, serializable with kotlinx and parcelable for Android; writeToParcel and
 * Creator.createFromParcel must use the same field order and widths (byte, int, int) or fields
 * shift on read.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

/**
 * Classe représentant une mise
 */
@Serializable
data class KNBetStakeProxy(
    /** Identifiant de la mise */
    val id: Byte = 0,
    /** Montant de la mise */
    val amount: Short = 0,
    /** Marqueur indiquant si la mise est sélectionnée */
    val selected: Boolean = false,
) : AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByte(this.id)
        // Widened to Int here and narrowed back with toShort on read, so any Short amount (e.g.
        // -5) returns unchanged.
        out.writeInt(this.amount.toInt())
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetStakeProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNBetStakeProxy> {
        override fun createFromParcel(parcel: Parcel): KNBetStakeProxy {
            return KNBetStakeProxy(
                id = parcel.readByte(),
                amount = parcel.readInt().toShort(),
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KNBetStakeProxy?> {
            return arrayOfNulls(size)
        }
    }
}
