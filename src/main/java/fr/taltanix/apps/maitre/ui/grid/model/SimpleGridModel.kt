/*
 * Holds a named list of balls with an optional amount and option text. It is parcelled as three
 * strings, then a ball count, then each ball written inline by BallModel.
 */
package fr.taltanix.apps.maitre.ui.grid.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SimpleGridModel(
	val name: String,
	val amount: String?,
	val option: String?,
	val balls: List<BallModel>
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(amount)
		parcel.writeString(option)
		parcel.writeInt(balls.size)
		balls.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SimpleGridModel> {
			override fun createFromParcel(parcel: Parcel) = SimpleGridModel(
				name = parcel.readString()!!,
				amount = parcel.readString(),
				option = parcel.readString(),
				balls = parcel.readInt().let { count ->
					ArrayList<BallModel>(count).apply {
						// Reads exactly the number of balls written, through BallModel.CREATOR,
						// because the balls carry no class header. A null name in the parcel
						// throws through !!.
						for (i in 0 until count) {
							add(BallModel.CREATOR.createFromParcel(parcel))
						}
					}
				}
			)

			override fun newArray(size: Int) = arrayOfNulls<SimpleGridModel>(size)
		}
	}
}
