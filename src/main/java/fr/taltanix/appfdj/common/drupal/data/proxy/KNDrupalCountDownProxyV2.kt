/*
 * Holds a countdown's texts and colours without dates and parcels them as five strings. Every
 * field has a default, so callers pass only what they have. The write order in writeToParcel must
 * match the read order in the private constructor.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrupalCountDownProxyV2(
    val startText: String? = null,
    val text: String? = null,
    val endText: String = "",
    val timerColor: String? = null,
    val textColor: String? = null
): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startText)
        dest.writeString(text)
        dest.writeString(endText)
        dest.writeString(timerColor)
        dest.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalCountDownProxyV2> {
            override fun createFromParcel(parcel: Parcel): KNDrupalCountDownProxyV2 =
                KNDrupalCountDownProxyV2(parcel)

            override fun newArray(size: Int): Array<KNDrupalCountDownProxyV2?> = arrayOfNulls(size)
        }
    }

    /**
     * Only endText is non-nullable, so it is the only field asserted with !! on read.
     */
    private constructor(parcel: Parcel) : this(
        startText = parcel.readString(),
        text = parcel.readString(),
        endText = parcel.readString()!!,
        timerColor = parcel.readString(),
        textColor = parcel.readString()
    )
}
