/*
 * Holds six on/off flags, each a KNDeviceConfigBool defaulting to its no-argument value, and can
 * travel either through kotlinx.serialization or through an Android Parcel. Parcel writing and
 * reading form a pair: writeToParcel hands each flag to its own writer in declaration order, and
 * CREATOR rebuilds them positionally in that same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNFeaturesSdk(
    val isAdjustEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isPianoAnalyticsEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isEulerianEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isBatchEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isLanmetixEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isSolrarenEnabled: KNDeviceConfigBool = KNDeviceConfigBool()
) : AndroidParcel {
    /**
     * Zero tells Android the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel has no field names, so this order is the format; changing it here without changing
     * CREATOR misassigns every later flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        isAdjustEnabled.writeToParcel(out, flags)
        isPianoAnalyticsEnabled.writeToParcel(out, flags)
        isEulerianEnabled.writeToParcel(out, flags)
        isBatchEnabled.writeToParcel(out, flags)
        isLanmetixEnabled.writeToParcel(out, flags)
        isSolrarenEnabled.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNFeaturesSdk> {
            override fun createFromParcel(parcel: Parcel): KNFeaturesSdk {
                // Each read consumes the next flag from the parcel, so these positional arguments
                // follow the constructor order and the write order above.
                return KNFeaturesSdk(
                    KNDeviceConfigBool.CREATOR.createFromParcel(parcel), KNDeviceConfigBool.CREATOR.createFromParcel(
                        parcel
                    ), KNDeviceConfigBool.CREATOR.createFromParcel(parcel), KNDeviceConfigBool.CREATOR.createFromParcel(
                        parcel
                    ), KNDeviceConfigBool.CREATOR.createFromParcel(parcel), KNDeviceConfigBool.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            // Android requires this for Parcelable arrays; slots start null.
            override fun newArray(size: Int): Array<KNFeaturesSdk?> {
                return arrayOfNulls(size)
            }
        }
    }
}
