/*
 * Parcels a whole bingo bet: game type, amount, validation date, receipt and bet identifiers,
 * status, draw details and optional card data. Scalar and string fields go straight into the
 * Parcel, and gameType and status are written as Parcelables with their class info. Draws and
 * cards are written inline through their own writeToParcel. createFromParcel reads in the same
 * sequence and calls the nested CREATORs directly for the inline parts, so both sides must stay in
 * step.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import com.soywiz.klock.DateTime as SerializableDate

data class KNBetBingoProxy(val gameType: KNGameTypeEnum,
                           val amount: Long = 0L,
                           val validationDateV2: SerializableDate? = null,
                           val validationDate: String = "",
                           val receiptNumber: String = "",
                           val betId: String = "",
                           val status: KNBetStatusProxy = KNBetStatusProxy(),
                           val draws: KNBetBingoDrawsProxy = KNBetBingoDrawsProxy(),
                           val cards: KNBetBingoCardProxy? = null) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeParcelable(gameType, flags)
            it.writeLong(amount)
            it.writeSerializable(validationDateV2)
            it.writeString(validationDate)
            it.writeString(receiptNumber)
            it.writeString(betId)
            it.writeParcelable(status, flags)
            // Written inline without a class header, so reading must call
            // KNBetBingoDrawsProxy.CREATOR rather than readParcelable.
            draws.writeToParcel(it, flags)
            // Presence flag before the nullable cards
            if (cards == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                cards.writeToParcel(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KNBetBingoProxy> {
        override fun createFromParcel(parcel: Parcel): KNBetBingoProxy = KNBetBingoProxy(
                gameType = parcel.readParcelable(KNBetBingoProxy::class.java.classLoader)!!,
                amount = parcel.readLong(),
                validationDateV2 = parcel.readSerializable() as SerializableDate?,
                validationDate = parcel.readString()!!,
                receiptNumber = parcel.readString()!!,
                betId = parcel.readString()!!,
                status = parcel.readParcelable(KNBetBingoProxy::class.java.classLoader)!!,
                draws = KNBetBingoDrawsProxy.CREATOR.createFromParcel(parcel),
                cards = if (parcel.readInt() == 0) null else KNBetBingoCardProxy.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<KNBetBingoProxy?> {
            return arrayOfNulls(size)
        }
    }
}
