/*
 * Carries a pack type's id, part count and per-part price across Android Parcels. writeToParcel
 * and PacktypeCreator must keep the same field order (string, int, long), because the reader takes
 * fields back by position only.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

data class BetPacktype(val id: String, val nbPart: Int, val pricePerPart: Long) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeInt(nbPart)
		out.writeLong(pricePerPart)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BetPacktype> = PacktypeCreator()
	}

	class PacktypeCreator : Parcelable.Creator<BetPacktype> {
		override fun createFromParcel(parcel: Parcel): BetPacktype {
			return BetPacktype(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<BetPacktype?> {
			return arrayOfNulls(size)
		}
	}
}
