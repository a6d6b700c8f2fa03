/*
 * Holds the Loto game's feature switches, each a KNDeviceConfigBool, and lets them travel as
 * kotlinx-serialized data or through an Android Parcel. Parcelling delegates to each flag's own
 * writeToParcel and CREATOR, one flag after another in a fixed order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills an absent key with a fresh KNDeviceConfigBool()
 * instead of failing.
 */
@Serializable
data class KNFeaturesLoto(
    val isResultEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isOnlinePdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isRetailPdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isJalvaRelEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isZalveLiaEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isNewBetRecapOptionEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isDrawDayJackpotEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
) : AndroidParcel {

    class Creator : Parcelable.Creator<KNFeaturesLoto> {
        override fun createFromParcel(parcel: Parcel): KNFeaturesLoto {
            // Reads the seven flags in exactly the order writeToParcel writes them; a Parcel
            // carries no field names, so reordering either side shifts each value into the wrong
            // property.
            return KNFeaturesLoto(
                isResultEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isOnlinePdjEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isRetailPdjEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isJalvaRelEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isZalveLiaEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isNewBetRecapOptionEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
                isDrawDayJackpotEnabled = KNDeviceConfigBool.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Slots start as null and are filled when a typed array is read.
         */
        override fun newArray(size: Int): Array<KNFeaturesLoto?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KNFeaturesLoto> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        isResultEnabled.writeToParcel(dest, flags)
        isOnlinePdjEnabled.writeToParcel(dest, flags)
        isRetailPdjEnabled.writeToParcel(dest, flags)
        isJalvaRelEnabled.writeToParcel(dest, flags)
        isZalveLiaEnabled.writeToParcel(dest, flags)
        isNewBetRecapOptionEnabled.writeToParcel(dest, flags)
        isDrawDayJackpotEnabled.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
