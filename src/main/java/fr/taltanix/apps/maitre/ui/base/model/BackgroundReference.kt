/*
 * Models a background as either one solid color or a start-to-end color gradient, each variant
 * writing its ints to a Parcel and rebuilding itself through its own CREATOR.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

sealed class BackgroundReference : Parcelable {
    data class BackgroundColor(val color: Int) : BackgroundReference() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(color)
        }

        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so the Android runtime finds it when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<BackgroundColor> {
            override fun createFromParcel(parcel: Parcel) = BackgroundColor(parcel.readInt())
            override fun newArray(size: Int): Array<BackgroundColor?> = arrayOfNulls(size)
        }
    }

    data class BackgroundGradient(val startColor: Int, val endColor: Int) : BackgroundReference() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(startColor)
            parcel.writeInt(endColor)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BackgroundGradient> {
            /**
             * Kotlin evaluates arguments left to right, so the first readInt fills startColor,
             * matching the order writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel) =
                BackgroundGradient(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<BackgroundGradient?> = arrayOfNulls(size)
        }
    }
}
