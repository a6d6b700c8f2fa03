package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Keys are the snake_case platform names. An absent key yields an empty KNDeviceIdsConfig rather
 * than a decoding error.
 */
@Serializable
data class KNDeviceIdsConfigWrapper(
    @SerialName("android_mobile")
    val androidMobile: KNDeviceIdsConfig = KNDeviceIdsConfig(),
    @SerialName("android_tablet")
    val androidTablet: KNDeviceIdsConfig = KNDeviceIdsConfig(),
    @SerialName("ios_mobile")
    val iosMobile: KNDeviceIdsConfig = KNDeviceIdsConfig(),
    @SerialName("ios_tablet")
    val iosTablet: KNDeviceIdsConfig = KNDeviceIdsConfig()
): AndroidParcel {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [<code>[writeToParcel][.writeToParcel]</code>],
     * the return value of this method must include the
     * [<code>CONTENTS_FILE_DESCRIPTOR</code>][.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The [Parcel][android.os.Parcel] in which the object
     * should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [<code>PARCELABLE_WRITE_RETURN_VALUE</code>][.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested config is flattened inline, with no class name or null marker, so this
        // parcel is just sixteen strings in a fixed order.
        with(dest) {
            androidMobile.writeToParcel(this, flags)
            androidTablet.writeToParcel(this, flags)
            iosMobile.writeToParcel(this, flags)
            iosTablet.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<KNDeviceIdsConfigWrapper> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so the four configs are
         * read in the same order writeToParcel wrote them. Reordering these lines would swap
         * devices.
         */
        override fun createFromParcel(parcel: Parcel) = KNDeviceIdsConfigWrapper(
            androidMobile = KNDeviceIdsConfig.CREATOR.createFromParcel(parcel),
            androidTablet = KNDeviceIdsConfig.CREATOR.createFromParcel(parcel),
            iosMobile = KNDeviceIdsConfig.CREATOR.createFromParcel(parcel),
            iosTablet = KNDeviceIdsConfig.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<KNDeviceIdsConfigWrapper>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDeviceIdsConfigWrapper> = Creator()
    }
}
