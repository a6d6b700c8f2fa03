/*
 * Separates a single code string from a pair of from and to strings. Only Single is Parcelable: it
 * writes its one string and reads it back, and a null string read from the parcel throws.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

sealed class Code {
	data class Single(val value: String) : Code(), Parcelable {
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(value)
		}

		override fun describeContents() = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Code.Single> = SingleCreator()
		}

		class SingleCreator : Parcelable.Creator<Code.Single> {
			override fun createFromParcel(parcel: Parcel): Code.Single {
				return Code.Single(
					parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<Code.Single?> {
				return arrayOfNulls(size)
			}
		}
	}

	data class Interval(val from: String, val to: String) : Code()

}
