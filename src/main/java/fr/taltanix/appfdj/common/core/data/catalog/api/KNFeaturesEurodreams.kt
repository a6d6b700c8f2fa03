/*
 * Bundles five device-config flags for a feature set, deserializable through kotlinx.serialization
 * with each flag defaulting to an empty KNDeviceConfigBool when absent, and passable between
 * Android components as a Parcelable. Parceling writes the flags in declaration order and CREATOR
 * reads them back in that same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNFeaturesEurodreams(
        val isOnlinePdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
        val isRetailPdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
        val isJalvaRelEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
        val isZalveLiaEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
        val isRaffleEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
) : AndroidParcel {
    override fun describeContents(): Int = 0
    /**
     * The parcel stores no field names, so each flag's position in this sequence is what
     * identifies it on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        isOnlinePdjEnabled.writeToParcel(out, flags)
        isRetailPdjEnabled.writeToParcel(out, flags)
        isJalvaRelEnabled.writeToParcel(out, flags)
        isZalveLiaEnabled.writeToParcel(out, flags)
        isRaffleEnabled.writeToParcel(out, flags)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNFeaturesEurodreams> {
            // Must mirror the order in writeToParcel; a new flag goes in the same position in
            // both.
            override fun createFromParcel(parcel: Parcel) = KNFeaturesEurodreams(
                    isOnlinePdjEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                    isRetailPdjEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                    isJalvaRelEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                    isZalveLiaEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                    isRaffleEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
            )
            override fun newArray(size: Int): Array<KNFeaturesEurodreams?> = arrayOfNulls(size)
        }
    }
}
