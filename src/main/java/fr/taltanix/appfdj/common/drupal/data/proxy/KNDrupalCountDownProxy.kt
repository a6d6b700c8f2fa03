/*
 * Carries a countdown's start and end dates, its optional texts and its colour strings, and
 * flattens them into an Android Parcel. The parcel stores no field names, so writeToParcel and the
 * private Parcel constructor must keep the same field order. CREATOR sends unparcelling through
 * that constructor.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import date.DrupalDate

data class KNDrupalCountDownProxy(val startDate: DrupalDate, val endDate: DrupalDate, val startText: String?, val text: String?, val endText: String, val timerColor: String?, val textColor: String?): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(startText)
        dest.writeString(text)
        dest.writeString(endText)
        dest.writeString(timerColor)
        dest.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalCountDownProxy> {
            override fun createFromParcel(parcel: Parcel): KNDrupalCountDownProxy =
                KNDrupalCountDownProxy(parcel)

            override fun newArray(size: Int): Array<KNDrupalCountDownProxy?> = arrayOfNulls(size)
        }
    }

    /**
     * Fields are read back in write order. endText was written non-null, so its !! holds for any
     * parcel made by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        startDate = parcel.readSerializable() as DrupalDate,
        endDate = parcel.readSerializable() as DrupalDate,
        startText = parcel.readString(),
        text = parcel.readString(),
        endText = parcel.readString()!!,
        timerColor = parcel.readString(),
        textColor = parcel.readString()
    )
}
