/*
 * Holds a group of optional service values, mostly strings and nested service objects, read from
 * JSON with kotlinx.serialization and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order. Strings are written directly, and each
 * nested object sits behind an int presence flag. Creator.createFromParcel reads the values back
 * in exactly that order, so the writer, the reader and the constructor parameter order must change
 * together. Every property defaults to null, so a JSON key that is absent leaves its property
 * null.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four JSON keys are mapped to properties with different names through SerialName: draw-info,
 * draw-velsaza, draw-offer and session. Every other key must match its property name.
 */
@Serializable
data class KNServices(
    val jwtToken: String? = null,
    val home: String? = null,
    val catalog: String? = null,
    @SerialName("draw-info")
    val drawInfo: KNDrawInfoServicesRemote? = null,
    @SerialName("draw-velsaza")
    val zalveLia: KNZalveLiaServicesRemote? = null,
    @SerialName("draw-offer")
    val drawOffer: KNDrawOfferServicesRemote? = null,
    val mrcd: String? = null,
    val game: KNGameServices? = null,
    val bet: KNBetServices? = null,
    @SerialName("session")
    val betIllikoSession: KNBetIllikoSessionServices? = null,
    val bingo: KNBingoServices? = null,
    val illiko: KNIllikoServices? = null,
    val datamatrix: String? = null,
    val geolocalisation: String? = null,
    val voucherChecker: String? = null,
    val zentaTix: String? = null
) : AndroidParcel {

    override fun describeContents(): Int = 0

    /**
     * The reader depends on this write order, so reordering or adding a field here without the
     * same change in Creator shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(jwtToken)
            writeString(home)
            writeString(catalog)
            // A nested object is written as 1 followed by its own payload, or as a lone 0 when it
            // is null. For example, a null drawInfo adds only the int 0, and the reader then
            // returns null without reading a payload.
            drawInfo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            zalveLia?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            drawOffer?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(mrcd)
            game?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            bet?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            betIllikoSession?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            bingo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            illiko?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(datamatrix)
            writeString(geolocalisation)
            writeString(voucherChecker)
            writeString(zentaTix)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KNServices> = Creator()
    }

    class Creator : Parcelable.Creator<KNServices> {
        /**
         * Arguments are positional, so each one must line up with both the constructor parameter
         * and the matching write. Some nested types are built through parcelableCreator, which
         * looks up the CREATOR of that Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): KNServices {
            return KNServices(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else KNDrawInfoServicesRemote.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KNZalveLiaServicesRemote.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KNDrawOfferServicesRemote.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else KNGameServices.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<KNBetServices>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KNBetIllikoSessionServices.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<KNBingoServices>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<KNIllikoServices>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<KNServices?> {
            return arrayOfNulls(size)
        }
    }
}
