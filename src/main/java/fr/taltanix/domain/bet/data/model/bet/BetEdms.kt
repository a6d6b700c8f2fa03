/*
 * BetEdms is a bet made of grids with a weekly subscription, written to and read from an Android
 * Parcel by hand instead of through generated code. writeToParcel writes the fields in one fixed
 * order, and BetEdmsCreator reads them back in that same order. Each list is preceded by its size,
 * and the nullable raffleCodes is preceded by a 0/1 presence flag. The type argument T is erased
 * in the parcel, so reading always rebuilds a BetEdms<Code>.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

data class BetEdms<T : Code>(
    override val id: String,
    override val grids: List<BetGrid.Edms>,
    override val subscription: BetSubscription.ByWeek,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,
    override val isRetail: Boolean = false,
    val raffleCodes: BetCodes<T>?
) : Bet(id, grids, subscription, stake, validationDate, externalId, draws, isRetail) {

    override fun describeContents() = 0

    /**
     * The order of writes here must match the order of reads in createFromParcel. A field added or
     * moved on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The size prefix tells the reader how many records to read through List(readInt()); for
        // example, 2 grids write 2 and then two grid records.
        dest.writeInt(grids.size)
        grids.forEach { it.writeToParcel(dest, flags) }
        subscription.writeToParcel(dest, flags)
        dest.writeLong(stake)
        dest.writeSerializable(validationDate)
        dest.writeString(externalId)
        dest.writeInt(draws.size)
        draws.forEach { it.writeToParcel(dest, flags) }
        // Written as an int, 1 for true and 0 for false; the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isRetail) 1 else 0)

        // 0 means null and nothing follows, while 1 means a BetCodes record follows; the reader
        // branches on this same int.
        if (raffleCodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            raffleCodes.writeToParcel(dest, flags)
        }
    }

    class BetEdmsCreator : Parcelable.Creator<BetEdms<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): BetEdms<*> = with(source) {
            // The !! throws if a null string was read, which matches id being non-null on the
            // write side.
            val id = readString()!!
            val grids = List(readInt()) { parcelableCreator<BetGrid.Edms>().createFromParcel(this) }
            val subscription = BetSubscription.ByWeek.CREATOR.createFromParcel(this)
            val stake = readLong()
            val validationDate = readSerializable() as OffsetDateTime
            val externalId = readString()!!
            val draws = List(readInt()) { Draw.CREATOR.createFromParcel(this) }
            val retail = readInt() != 0
            // BetCodes.CREATOR does not carry the code type, so the cast to BetCodes<Code>? is
            // unchecked at runtime; the warning is suppressed above.
            val raffleCodes = (if (readInt() == 0) null else BetCodes.CREATOR.createFromParcel(this)) as BetCodes<Code>?

            BetEdms<Code>(
                id,
                grids,
                subscription,
                stake,
                validationDate,
                externalId,
                draws,
                retail,
                raffleCodes
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BetEdms<*>>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetEdms<*>> = BetEdmsCreator()
    }
}
