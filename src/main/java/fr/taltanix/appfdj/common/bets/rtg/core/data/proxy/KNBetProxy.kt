/*
 * Holds one bet as an immutable value and moves it between Android components through a Parcel.
 * writeToParcel flattens the constructor fields in a fixed sequence, and Creator.createFromParcel
 * reads them back in exactly that sequence, so the two methods must always change together. Lists
 * are written as a count followed by their elements. optionsAmount and jokerPlusAmount are
 * computed at construction from the grids, joker-plus entries and subscription, and are not
 * parcelled; they are recomputed when a parcel is read back.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetGamificationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import com.soywiz.klock.DateTime as ValidationDate

data class KNBetProxy constructor(
    val gameType: KNGameTypeEnum,
    val grids: List<KNBetGridProxy> = listOf(),
    val rejectedGrids: List<KNBetGridProxy> = listOf(),
    val codes: List<KNCodeProxyWrapper> = listOf(),
    val subscription: KNBetSubscriptionProxy = KNBetSubscriptionProxy(),
    val rejectedDraws: Boolean = false,
    val amount: Long = 0,
    val validationDateV2: ValidationDate? = null,
    val validationDate: String = "",
    val receiptNumber: String = "",
    val betId: String = "",
    val jalvaRel: Boolean = false,
    val multichances: List<KNBetPackMultichancesProxy> = listOf(),
    val jokerPlus: List<KNBetJokerPlusProxy> = listOf(),
    val groupGame: Boolean = false,
    val status: KNBetStatusProxy = KNBetStatusProxy(),
    val draws: KNBetDrawsProxy = KNBetDrawsProxy(),
    val cards: KNBetBingoCardProxy? = null,
    val gamification: KNBetGamificationProxy? = null,
    val obteVikAmount: Long = 0,
    val pageJustUpdated: Boolean = false,
    val isLastBet: Boolean = false
) : AndroidParcel {


    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write pairs with the read at the same position in createFromParcel; adding, removing or
     * moving one field on one side only makes every later field decode from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(gameType, flags)
        // The size goes first so the reader knows how many elements to rebuild with the matching
        // CREATOR, since elements are written by their own writeToParcel without type information.
        writeInt(grids.size)
        grids.forEach { bet ->
            bet.writeToParcel(out, flags)
        }
        writeInt(rejectedGrids.size)
        rejectedGrids.forEach { bet ->
            bet.writeToParcel(out, flags)
        }
        writeInt(codes.size)
        codes.forEach { code ->
            code.writeToParcel(out, flags)
        }
        subscription.writeToParcel(this, flags)
        // Booleans are stored as int 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (rejectedDraws) 1 else 0)
        writeLong(amount)
        // The date goes through Java serialization and may be null; the reader casts it back to a
        // nullable type.
        writeSerializable(validationDateV2)
        writeString(validationDate)
        writeString(receiptNumber)
        writeString(betId)
        writeInt(if (jalvaRel) 1 else 0)
        writeInt(multichances.size)
        multichances.forEach { m ->
            m.writeToParcel(out, flags)
        }
        writeInt(jokerPlus.size)
        jokerPlus.forEach { j ->
            j.writeToParcel(out, flags)
        }
        writeInt(if (groupGame) 1 else 0)
        writeParcelable(status, flags)
        draws.writeToParcel(out, flags)

        // cards and gamification may be null, and writeParcelable records that, which is why the
        // reader reads both without !!.
        writeParcelable(cards, flags)


        writeParcelable(gamification, flags)


        writeLong(obteVikAmount)
        writeInt(if (pageJustUpdated) 1 else 0)
        writeInt(if (isLastBet) 1 else 0)
    }

    // Keno bets with rejected draws count one draw fewer
    val optionsAmount: Long =
        if (rejectedDraws && gameType == KNGameTypeEnum.KENO) {
            // Example: grid options 2 and 3 sum to 5, with period sum 2 and duration sum 3 this
            // gives 5 * (2 * 3 - 1) = 25 instead of 30.
            grids.map { it.optionsAmount }.sum() * (subscription.selectedPeriodSum() * subscription.selectedDurationSum() - 1)
        } else {
            grids.map { it.optionsAmount }
                .sum() * subscription.selectedPeriodSum() * subscription.selectedDurationSum()
        }

    /**
     * Applies the same one-draw-fewer rule for Keno with rejected draws to the joker-plus total,
     * using an Int rather than a Long.
     */
    val jokerPlusAmount: Int =
        if (rejectedDraws && gameType == KNGameTypeEnum.KENO) {
            jokerPlus.amount() * (subscription.selectedPeriodSum() * subscription.selectedDurationSum() - 1)
        } else {
            jokerPlus.amount() * subscription.selectedPeriodSum() * subscription.selectedDurationSum()
        }

    class Creator : Parcelable.Creator<KNBetProxy> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Uses KNBetProxy's class loader for the nested parcelables; the !! on gameType,
            // status and the strings makes a parcel holding null there throw instead of building a
            // bet.
            KNBetProxy(
                gameType = readParcelable<KNGameTypeEnum>(KNBetProxy::class.java.classLoader)!!,
                grids = List(readInt()) { KNBetGridProxy.CREATOR.createFromParcel(this) },
                rejectedGrids = List(readInt()) { KNBetGridProxy.CREATOR.createFromParcel(this) },
                codes = List(readInt()) { KNCodeProxyWrapper.CREATOR.createFromParcel(this) },
                subscription = KNBetSubscriptionProxy.CREATOR.createFromParcel(this),
                rejectedDraws = readInt() != 0,
                amount = readLong(),
                validationDateV2 = readSerializable() as ValidationDate?,
                validationDate = readString()!!,
                receiptNumber = readString()!!,
                betId = readString()!!,
                jalvaRel = readInt() != 0,
                multichances = List(readInt()) {
                    KNBetPackMultichancesProxy.CREATOR.createFromParcel(
                        this
                    )
                },
                jokerPlus = List(readInt()) {
                    KNBetJokerPlusProxy.CREATOR.createFromParcel(
                        this
                    )
                },
                groupGame = readInt() != 0,
                status = readParcelable<KNBetStatusProxy>(KNBetProxy::class.java.classLoader)!!,
                draws = KNBetDrawsProxy.CREATOR.createFromParcel(this),

                cards = readParcelable<KNBetBingoCardProxy>(KNBetProxy::class.java.classLoader),



                gamification = readParcelable<KNBetGamificationProxy>(KNBetProxy::class.java.classLoader),
                obteVikAmount = readLong(),
                pageJustUpdated = readInt() != 0,
                isLastBet = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<KNBetProxy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetProxy> = Creator()
    }

}
