/*
 * Parcels a media item made of its type, its URI and an optional title.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.model.common.KNMediaTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNMediaProxy(
    val type: KNMediaTypeEnum,
    val uri: String,
    val title: String? = null,
) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The type writes itself in its own format first, so createFromParcel must read it through
        // KNMediaTypeEnum.CREATOR before reading the two strings.
        type.writeToParcel(this, flags)
        writeString(uri)
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<KNMediaProxy> {
        override fun createFromParcel(parcel: Parcel): KNMediaProxy {
            return with(parcel) {
                // uri is non-null when written, which its !! read relies on; title may be null.
                KNMediaProxy(
                    KNMediaTypeEnum.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<KNMediaProxy?> = arrayOfNulls(size)
    }
}
