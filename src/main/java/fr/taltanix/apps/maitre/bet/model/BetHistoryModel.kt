/*
 * Holds a history label plus an optional routing Parcelable, written to a parcel as label then
 * routing and read back in that order.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class BetHistoryModel(
  val label: String,
  val routing: Parcelable?
) : Parcelable {
  /**
   * A null label in the parcel makes the !! throw; routing may come back null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readParcelable(BetHistoryModel::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeParcelable(routing, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BetHistoryModel> {
    override fun createFromParcel(parcel: Parcel): BetHistoryModel {
      return BetHistoryModel(parcel)
    }

    override fun newArray(size: Int): Array<BetHistoryModel?> {
      return arrayOfNulls(size)
    }
  }
}
