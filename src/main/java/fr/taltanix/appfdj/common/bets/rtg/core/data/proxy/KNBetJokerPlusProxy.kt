/*
 * Parcelable data for a bet's Joker+ option: a byte id, three flags, a list of stakes and an
 * optional code. writeToParcel and createFromParcel share one field order. Booleans travel as
 * ints, the stake list is prefixed by its size and the code by a 0/1 presence flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetJokerPlusProxy (
    val id: Byte = 0,
    val selected: Boolean = false,
    val option: Boolean = false,
    val optionDisabled: Boolean = false,
    val stakes: List<KNBetStakeProxy> = emptyList(),
    val code: KNCodeProxy? = null,
): AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNBetJokerPlusProxy> {

        override fun createFromParcel(parcel: Parcel): KNBetJokerPlusProxy {
            // Reads mirror writeToParcel step for step, and any non-zero int becomes true; for
            // example, a 1 written for selected reads back as true.
            return KNBetJokerPlusProxy(
                id = parcel.readByte(),
                selected = parcel.readInt() != 0,
                option = parcel.readInt() != 0,
                optionDisabled = parcel.readInt() != 0,
                stakes = mutableListOf<KNBetStakeProxy>().apply { repeat(parcel.readInt()) {                    add(KNBetStakeProxy.CREATOR.createFromParcel(parcel))                } },
                code = KNCodeProxy.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<KNBetJokerPlusProxy?> {
            return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(id)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (option) 1 else 0)
        parcel.writeInt(if (optionDisabled) 1 else 0)
        stakes.let {
            parcel.writeInt(it.size)
            it.forEach { e -> e.writeToParcel(parcel, flags) }
        }
        // A null code writes a single 0; otherwise it writes 1 and then the code's fields, which
        // the reader detects through takeIf.
        code.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

}
