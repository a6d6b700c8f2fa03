/*
 * Holds a set of optional general settings (timeouts, regex patterns, phone numbers, URLs) that
 * can be decoded with kotlinx.serialization and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with the
 * same encoding, or values will shift into the wrong fields.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a serialized payload that omits a key still decodes.
 */
@Serializable
data class KNGeneral(
    val refreshSessionTime: Int? = null,
    val timeoutGeoRestriction: Int? = null,
    val prestoTicketsUrlRegex: String? = null,
    val prestoTicketsManualInputRegex: String? = null,
    val fdjTicketsManualInputRegex: String? = null,
    val timeoutWebview: Int? = null,
    val timeoutCredentialValidation: Int? = null,
    val serviceClientPhoneNumber: String? = null,
    val serviceDrawTVPhoneNumber: String? = null,
    val youtubeVideoReplayUrl: String? = null,
    val mailMonTicketPourParis: String? = null
) : AndroidParcel {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<KNGeneral> {
            // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
            override fun createFromParcel(parcel: Parcel): KNGeneral = KNGeneral(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Used by Parcel for typed arrays; slots start null until filled.
            override fun newArray(size: Int): Array<KNGeneral?> = arrayOfNulls(size)
        }
    }

    /**
     * The write order here mirrors the read order in createFromParcel, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, 30 writes 1 then 30, while null writes only 0, so the reader reads the flag
        // and skips the second read.
        refreshSessionTime?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        timeoutGeoRestriction?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(prestoTicketsUrlRegex)
        parcel.writeString(prestoTicketsManualInputRegex)
        parcel.writeString(fdjTicketsManualInputRegex)
        timeoutWebview?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        timeoutCredentialValidation?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(serviceClientPhoneNumber)
        parcel.writeString(serviceDrawTVPhoneNumber)
        parcel.writeString(youtubeVideoReplayUrl)
        parcel.writeString(mailMonTicketPourParis)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
}
