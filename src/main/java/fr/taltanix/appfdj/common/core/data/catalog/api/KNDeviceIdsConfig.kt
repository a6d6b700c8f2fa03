package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Empty-string defaults let JSON with missing keys still decode.
 */
@Serializable
data class KNDeviceIdsConfig(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val os: String = ""
) : AndroidParcel {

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
        // Fields are written in a fixed order with no tags. Creator.createFromParcel reads them
        // back by position, so both lists must change together.
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(type)
            writeString(os)
        }
    }

    class Creator : Parcelable.Creator<KNDeviceIdsConfig> {
        /**
         * Fields are never null, so parcels from writeToParcel never trip the !!. A parcel holding
         * a null string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = KNDeviceIdsConfig(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            type = parcel.readString()!!,
            os = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<KNDeviceIdsConfig>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KNDeviceIdsConfig> = Creator()
    }
}
