/*
 * Bundles the shared and per-game flag groups into one value that can be serialized with
 * kotlinx.serialization and passed through an Android Parcel. Parceling is delegated:
 * writeToParcel has each group append itself in field order, and CREATOR rebuilds the groups from
 * the same parcel in that same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.parcelableCreator

/**
 * Object containing flags shared between games
 */
@Serializable
data class KNFeatures(
    val global: KNFeaturesGlobal = KNFeaturesGlobal(),
    val sdk: KNFeaturesSdk = KNFeaturesSdk(),
    val loto: KNFeaturesLoto = KNFeaturesLoto(),
    val euml: KNFeaturesEuml = KNFeaturesEuml(),
    val eurodreams: KNFeaturesEurodreams = KNFeaturesEurodreams(),
    val keno: KNFeaturesKeno = KNFeaturesKeno(),
    val amigo: KNFeaturesAmigo = KNFeaturesAmigo(),
): AndroidParcel {

    override fun describeContents() = 0

    /**
     * No tag or length is written between groups, so a reader finds each group's start only by
     * reading every group before it in sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        global.writeToParcel(out, flags)
        sdk.writeToParcel(out, flags)
        loto.writeToParcel(out, flags)
        euml.writeToParcel(out, flags)
        eurodreams.writeToParcel(out, flags)
        keno.writeToParcel(out, flags)
        amigo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNFeatures> {
            // Consumes the parcel sequentially, so adding, removing or reordering a field without
            // the same change in writeToParcel would shift every later group onto the wrong data.
            override fun createFromParcel(parcel: Parcel) = KNFeatures(
                global = parcelableCreator<KNFeaturesGlobal>().createFromParcel(parcel),
                sdk = KNFeaturesSdk.CREATOR.createFromParcel(parcel),
                loto = KNFeaturesLoto.CREATOR.createFromParcel(parcel),
                euml = KNFeaturesEuml.CREATOR.createFromParcel(parcel),
                eurodreams = KNFeaturesEurodreams.CREATOR.createFromParcel(parcel),
                keno = parcelableCreator<KNFeaturesKeno>().createFromParcel(parcel),
                amigo = KNFeaturesAmigo.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<KNFeatures>(size)
        }
    }
}
