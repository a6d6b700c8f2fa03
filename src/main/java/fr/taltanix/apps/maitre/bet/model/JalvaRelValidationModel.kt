/*
 * Holds the state of a validation step: a label, loading and error flags, and an optional routing
 * Parcelable, copied through a parcel in that field order.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class JalvaRelValidationModel(
  val label: String,
  val loading: Boolean,
  val error: Boolean,
  val routing: Parcelable?
): Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readParcelable(JalvaRelValidationModel::class.java.classLoader)
  )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans go out as 1 or 0, and the constructor treats any nonzero int as true; routing may be
   * null here, unlike in JalvaRelModel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeInt(if (loading) 1 else 0)
    parcel.writeInt(if (error) 1 else 0)
    parcel.writeParcelable(routing, flags)
  }

  companion object CREATOR : Parcelable.Creator<JalvaRelValidationModel> {
    override fun createFromParcel(parcel: Parcel): JalvaRelValidationModel {
      return JalvaRelValidationModel(parcel)
    }

    override fun newArray(size: Int): Array<JalvaRelValidationModel?> {
      return arrayOfNulls(size)
    }
  }
}
