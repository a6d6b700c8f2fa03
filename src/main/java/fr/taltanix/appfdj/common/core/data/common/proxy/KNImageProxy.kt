/*
 * Holds the URIs for several background sizes, a thumbnail, logos and a video, and moves them
 * through a Parcel as eight strings in declaration order.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNImageProxy(
    val backgroundFatUri: String = "",
    val backgroundXLargeUri: String = "",
    val backgroundLargeUri: String = "",
    val backgroundSquareUri: String = "",
    val thumbnailUri: String = "",
    val logoUri: String? = null,
    val categoryLogoUri: String = "",
    val videoUri: String? = null,
) : AndroidParcel {
    override fun describeContents() = 0

    /**
     * Each field, nullable or not, is written as exactly one string, so the reader takes exactly
     * eight.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(backgroundFatUri)
        writeString(backgroundXLargeUri)
        writeString(backgroundLargeUri)
        writeString(backgroundSquareUri)
        writeString(thumbnailUri)
        writeString(logoUri)
        writeString(categoryLogoUri)
        writeString(videoUri)
    }

    companion object CREATOR : Parcelable.Creator<KNImageProxy> {
        override fun createFromParcel(parcel: Parcel): KNImageProxy {
            return with(parcel) {
                // Arguments are positional, so their order must match the write order; the
                // non-null fields are read with !!, while logoUri and videoUri, which may be null,
                // are taken as they are.
                KNImageProxy(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<KNImageProxy?> = arrayOfNulls(size)
    }
}
