/*
 * Holds the two Amigo device-config flags and parcels them by delegating to KNDeviceConfigBool,
 * writing the result flag before isRetailPdjEnabled.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Object containing flags for amigo game
 */
@Serializable
data class KNFeaturesAmigo(

    /**
     * Enabled Amigo result
     */
    val isResultEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),

    /**
     * Enabled Amigo retail pdj
     */
    val isRetailPdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
): AndroidParcel {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This write order must match the read order in CREATOR, since both flags share one type and a
     * swap would silently exchange their values rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        isResultEnabled.writeToParcel(out, flags)
        isRetailPdjEnabled.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNFeaturesAmigo> {
            override fun createFromParcel(parcel: Parcel) = KNFeaturesAmigo(
                isResultEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isRetailPdjEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<KNFeaturesAmigo>(size)
        }
    }
}
