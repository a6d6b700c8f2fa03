/*
 * Bundles a label with an arbitrary Parcelable payload so that a carousel action can act as a
 * Tileable and travel through Android Parcels. writeToParcel writes the label and then the
 * payload, and the private Parcel constructor reads them back in that same order. Android rebuilds
 * instances through CREATOR.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class CarouselActionModel(
  val label: String,
  val data: Parcelable,
) : Tileable, Parcelable {
  /**
   * Every instance shares this uid, because it is the class name and not per-item data.
   */
  override val uid = CarouselActionModel::class.java.name

  /**
   * A null label or payload in the parcel throws NullPointerException here.
   */
  private constructor(parcel: Parcel) : this(
    label = parcel.readString()!!,
    data = parcel.readParcelable(CarouselActionModel::class.java.classLoader)!!,
  )

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    parcel.writeParcelable(data, flags)
  }

  class Creator : Parcelable.Creator<CarouselActionModel> {
    override fun createFromParcel(parcel: Parcel): CarouselActionModel = CarouselActionModel(parcel)

    override fun newArray(size: Int): Array<CarouselActionModel?> = arrayOfNulls(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CarouselActionModel> = Creator()
  }
}
