/*
 * Holds a label, a selection flag and a required routing Parcelable, written as label, flag int,
 * then routing and read back in that order.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class JalvaRelModel(
  val label: String,
  val selected: Boolean,
  val routing: Parcelable
) : Parcelable {
  /**
   * A null label or routing in the parcel makes the !! throw; any nonzero int reads as selected.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readParcelable(JalvaRelModel::class.java.classLoader)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeInt(if (selected) 1 else 0)
    parcel.writeParcelable(routing, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<JalvaRelModel> {
    override fun createFromParcel(parcel: Parcel): JalvaRelModel {
      return JalvaRelModel(parcel)
    }

    override fun newArray(size: Int): Array<JalvaRelModel?> {
      return arrayOfNulls(size)
    }
  }
}
