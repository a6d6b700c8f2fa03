/*
 * Holds optional string settings and two optional domain lists, decoded by kotlinx.serialization
 * with every field defaulting to null, so absent keys leave fields null. The same object can also
 * cross Android Parcels: writeToParcel writes the fields in constructor order and Creator reads
 * them back in that same order, so both sequences must change together when a field is added or
 * moved.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNWebviews(
    val playscanStatus: String? = null,
    val authentication: String? = null,
    val subscribe: String? = null,
    @SerialName("webappQod") val webAppQod: String? = null,
    val webappQvgdm: String? = null,
    val webappApoal: String? = null,
    val webappDc: String? = null,
    val responsibleGaming: String? = null,
    val faq: String? = null,
    val privacyPolicy: String? = null,
    val partners: String? = null,
    val parisSportif: String? = null,
    val missionPatrimoine: String? = null,
    val missionNature: String? = null,
    val limits: String? = null,
    val internalDomains: List<String>? = null,
    val externalDomains: List<String>? = null,
) : AndroidParcel {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playscanStatus)
        parcel.writeString(authentication)
        parcel.writeString(subscribe)
        parcel.writeString(webAppQod)
        parcel.writeString(webappQvgdm)
        parcel.writeString(webappApoal)
        parcel.writeString(webappDc)
        parcel.writeString(responsibleGaming)
        parcel.writeString(faq)
        parcel.writeString(privacyPolicy)
        parcel.writeString(partners)
        parcel.writeString(parisSportif)
        parcel.writeString(missionPatrimoine)
        parcel.writeString(missionNature)
        parcel.writeString(limits)
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // reads it back as null or an ArrayList.
        parcel.writeStringList(internalDomains)
        parcel.writeStringList(externalDomains)
    }

    class Creator : Parcelable.Creator<KNWebviews> {
        /**
         * Arguments are positional: the fifteen readString calls fill the fifteen string
         * properties in declaration order, then the two lists follow.
         */
        override fun createFromParcel(parcel: Parcel): KNWebviews = KNWebviews(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<KNWebviews?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KNWebviews> = Creator()
    }
}
