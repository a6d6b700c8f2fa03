/*
 * Carries a required label plus optional annotation and price strings, and parcels them as three
 * strings in declaration order.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class TotalBetModel(
    val label: String,
    val annotation: String?,
    val price: String?
): Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TotalBetModel> {
            override fun createFromParcel(parcel: Parcel): TotalBetModel {
                // label is read with !!, so a null at the first position throws
                // NullPointerException, while a null annotation or price comes back as null.
                return TotalBetModel(
                    label = parcel.readString()!!,
                    annotation = parcel.readString(),
                    price = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TotalBetModel?> { return arrayOfNulls(size) }
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in CREATOR.
        parcel.writeString(label)
        parcel.writeString(annotation)
        parcel.writeString(price)
    }
}
