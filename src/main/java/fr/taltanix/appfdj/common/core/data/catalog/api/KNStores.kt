/*
 * Groups three KNDeviceConfigStr values, each defaulting to a fresh instance when serialized input
 * omits it. Parceling nests each value's own parcel format, one after another.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.serialization.Serializable

@Serializable
data class KNStores(
    val fdj: KNDeviceConfigStr = KNDeviceConfigStr(),
    val pspdv: KNDeviceConfigStr = KNDeviceConfigStr(),
    val psel: KNDeviceConfigStr = KNDeviceConfigStr(),
) : AndroidParcel {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<KNStores> {
                // The nested creators read in turn from one shared parcel, so the fdj, pspdv, psel
                // order must match the write order.
                override fun createFromParcel(parcel: Parcel) =
                    KNStores(
                        fdj = KNDeviceConfigStr.CREATOR.createFromParcel(parcel),
                        pspdv = KNDeviceConfigStr.CREATOR.createFromParcel(parcel),
                        psel = KNDeviceConfigStr.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int) = arrayOfNulls<KNStores>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // No marker is written between the three values, so the reader relies on their order
        // alone.
        fdj.writeToParcel(dest, flags)
        pspdv.writeToParcel(dest, flags)
        psel.writeToParcel(dest, flags)
    }
}
