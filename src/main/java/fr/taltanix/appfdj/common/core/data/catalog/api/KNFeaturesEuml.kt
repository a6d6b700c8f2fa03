/*
 * Carries seven device-config flags through kotlinx serialization and Android parcels. Writing
 * asks each flag to write itself in turn. Reading calls the flag creator once per field, in the
 * same order, so both sequences must stay aligned with the constructor.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Represents features enable or disable by EUML
 */
@Serializable
data class KNFeaturesEuml(
    val isResultEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isOnlinePdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isRetailPdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isJalvaRelEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isZalveLiaEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isNewBetRecapOptionEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isDrawDayJackpotEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
) : AndroidParcel {
    /**
     * Zero means the parcel flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format; adding or moving a field means changing
     * createFromParcel identically.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isResultEnabled.writeToParcel(parcel, flags)
        isOnlinePdjEnabled.writeToParcel(parcel, flags)
        isRetailPdjEnabled.writeToParcel(parcel, flags)
        isJalvaRelEnabled.writeToParcel(parcel, flags)
        isZalveLiaEnabled.writeToParcel(parcel, flags)
        isNewBetRecapOptionEnabled.writeToParcel(parcel, flags)
        isDrawDayJackpotEnabled.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNFeaturesEuml> {
            // Arguments are positional: the first flag read becomes isResultEnabled and the
            // seventh becomes isDrawDayJackpotEnabled, so a reordered constructor would silently
            // swap flags.
            override fun createFromParcel(parcel: Parcel) = KNFeaturesEuml(
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
            )

            // For example, size 3 yields three null slots.
            override fun newArray(size: Int): Array<KNFeaturesEuml?> = arrayOfNulls(size)
        }
    }
}
