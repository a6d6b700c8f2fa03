/*
 * Holds the per-game configuration. It is decoded from serialized data, where some keys differ
 * from the property names, and it can also be flattened into an Android Parcel. writeToParcel
 * hands each nested game config the same Parcel in a fixed order, and Creator rebuilds the object
 * by reading the Parcel back in exactly that order. Any change to one sequence must be mirrored in
 * the other, or every later field reads the wrong bytes.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Every property has a default, so keys missing from the input decode to empty game configs, an
 * empty gamification list, or null mission lists.
 */
@Serializable
data class KNGamesConfig(
    val loto: KNGameConfig = KNGameConfig(),
    @SerialName(value = "super_loto") val superloto: KNGameConfig = KNGameConfig(),
    @SerialName(value = "grand_loto") val grandloto: KNGameConfig = KNGameConfig(),
    val euromillions: KNGameConfig = KNGameConfig(),
    val eurodreams: KNGameConfig = KNGameConfig(),
    val crescendo: KNGameConfig = KNGameConfig(),
    @SerialName(value = "my_million") val mymillion: KNGameConfig = KNGameConfig(),
    val keno: KNGameConfig = KNGameConfig(),
    val amigo: KNGameConfig = KNGameConfig(),
    val illiko: KNGameIllikoConfig = KNGameIllikoConfig(),
    val bingo: KNGameConfig = KNGameConfig(),
    val bigSpin: KNBigSpinGameConfig = KNBigSpinGameConfig(),
    @SerialName(value = "roueDeLaChance") val rdlc: KNRDLCGameConfig = KNRDLCGameConfig(),
    val gamification: List<KNBetGamificationGameConfig> = listOf(),
    val missionPatrimoine: List<String>? = null,
    val missionNature: List<String>? = null
) : AndroidParcel {
    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here is the read order in createFromParcel, so a new field must go at the same
     * position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        loto.writeToParcel(out, flags)
        superloto.writeToParcel(out, flags)
        grandloto.writeToParcel(out, flags)
        euromillions.writeToParcel(out, flags)
        eurodreams.writeToParcel(out, flags)
        crescendo.writeToParcel(out, flags)
        mymillion.writeToParcel(out, flags)
        keno.writeToParcel(out, flags)
        amigo.writeToParcel(out, flags)
        illiko.writeToParcel(out, flags)
        bingo.writeToParcel(out, flags)
        bigSpin.writeToParcel(out, flags)
        rdlc.writeToParcel(out, flags)
        // The count prefix tells the reader how many entries follow: two entries write 2, then two
        // configs; an empty list writes only 0.
        out.writeInt(gamification.size)
        for (i in gamification) { i.writeToParcel(out, flags) }
        // writeStringList accepts null, and createStringArrayList reads it back as null, so null
        // and empty lists stay distinct.
        out.writeStringList(missionPatrimoine)
        out.writeStringList(missionNature)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNGamesConfig> = Creator()
    }

    class Creator : Parcelable.Creator<KNGamesConfig> {
        override fun createFromParcel(parcel: Parcel): KNGamesConfig = KNGamesConfig(
            loto = KNGameConfig.CREATOR.createFromParcel(parcel),
            superloto = KNGameConfig.CREATOR.createFromParcel(parcel),
            grandloto = KNGameConfig.CREATOR.createFromParcel(parcel),
            euromillions = KNGameConfig.CREATOR.createFromParcel(parcel),
            eurodreams = KNGameConfig.CREATOR.createFromParcel(parcel),
            crescendo = KNGameConfig.CREATOR.createFromParcel(parcel),
            mymillion = KNGameConfig.CREATOR.createFromParcel(parcel),
            keno = KNGameConfig.CREATOR.createFromParcel(parcel),
            amigo = KNGameConfig.CREATOR.createFromParcel(parcel),
            illiko = KNGameIllikoConfig.CREATOR.createFromParcel(parcel),
            bingo = KNGameConfig.CREATOR.createFromParcel(parcel),
            bigSpin = KNBigSpinGameConfig.CREATOR.createFromParcel(parcel),
            rdlc = KNRDLCGameConfig.CREATOR.createFromParcel(parcel),
            // Size-prefixed list, as written by writeToParcel
            gamification = List(parcel.readInt()) { KNBetGamificationGameConfig.CREATOR.createFromParcel(parcel) },
            missionPatrimoine = parcel.createStringArrayList(),
            missionNature = parcel.createStringArrayList()
        )

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<KNGamesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
