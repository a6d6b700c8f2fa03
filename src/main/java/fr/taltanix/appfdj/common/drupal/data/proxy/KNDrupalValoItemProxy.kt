/*
 * Describes one winner entry (name, prize, game, win time and image). It parcels the four strings
 * first and the nested image last.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrupalValoItemProxy(
    val winnerName: String,
    val prize: String,
    val gameName: String,
    val winHour: String,
    val image: KNImageProxy
): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(winnerName)
        dest.writeString(prize)
        dest.writeString(gameName)
        dest.writeString(winHour)
        // writeParcelable stores the image's class name ahead of its data, so the reader can
        // rebuild the right type.
        dest.writeParcelable(image, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalValoItemProxy> {
            override fun createFromParcel(parcel: Parcel): KNDrupalValoItemProxy =
                KNDrupalValoItemProxy(parcel)

            override fun newArray(size: Int): Array<KNDrupalValoItemProxy?> = arrayOfNulls(size)
        }
    }

    /**
     * Strings are read in write order. The image is read last, using this class's class loader so
     * that KNImageProxy's class can be resolved, and !! asserts that it is not null.
     */
    private constructor(parcel: Parcel) : this(
        winnerName = parcel.readString()!!,
        prize = parcel.readString()!!,
        gameName = parcel.readString()!!,
        winHour = parcel.readString()!!,
        image = parcel.readParcelable<KNImageProxy>(
            KNDrupalValoItemProxy::class.java.classLoader
        )!!
    )
}
