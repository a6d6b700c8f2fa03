/*
 * Holds a bet recap that can travel through both kotlinx serialization and Android parcels.
 * writeToParcel and Creator.createFromParcel must handle the seven fields in the same order, so
 * any change to the properties must be made in both. Android finds the static CREATOR field to
 * rebuild instances.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBetRecapDemat(
    val gameType: KNGameTypeEnum,
    val preference: KNBetPreferenceEnum = KNBetPreferenceEnum.RETAIL,
    val betDetail: KNBetRecapDematDetail = KNBetRecapDematDetail(),
    val amountEuml: KNAmount? = null,
    val amountStarPlus: KNAmount? = null,
    val groupGame: Boolean = false,
    val datamatrixKey: String? = null
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gameType, flags)
        parcel.writeParcelable(preference, flags)
        // The detail is written inline, not as a parcelable, so reading calls its CREATOR directly
        // at this same position.
        betDetail.writeToParcel(parcel, flags)
        parcel.writeParcelable(amountEuml, flags)
        parcel.writeParcelable(amountStarPlus, flags)
        // The flag is stored as an int: true becomes 1, and reading treats any nonzero value as
        // true.
        parcel.writeInt(if (groupGame) 1 else 0)
        parcel.writeString(datamatrixKey)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<KNBetRecapDemat> {
        /**
         * Game type and preference are asserted non-null, so a parcel that holds null there throws
         * on read.
         */
        override fun createFromParcel(parcel: Parcel): KNBetRecapDemat = KNBetRecapDemat(
            gameType = parcel.readParcelable(KNBetRecapDemat::class.java.classLoader)!!,
            preference = parcel.readParcelable(KNBetRecapDemat::class.java.classLoader)!!,
            betDetail = KNBetRecapDematDetail.CREATOR.createFromParcel(parcel),
            amountEuml = parcel.readParcelable(KNBetRecapDemat::class.java.classLoader),
            amountStarPlus = parcel.readParcelable(KNBetRecapDemat::class.java.classLoader),
            groupGame = parcel.readInt() != 0,
            datamatrixKey = parcel.readString()
        )

        override fun newArray(size: Int): Array<KNBetRecapDemat?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetRecapDemat> = Creator()
    }
}
