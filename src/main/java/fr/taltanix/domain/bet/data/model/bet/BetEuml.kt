/*
 * BetEuml is a bet of grids with a weekly subscription, an optional packtype, a required set of
 * myMillionCodes and optional raffleCodes, parcelled by hand. writeToParcel and BetEumlCreator
 * must walk the same field order. Lists are size-prefixed, and each nullable field is preceded by
 * a 0/1 presence flag. The type argument T is erased, so reading yields BetEuml<Code>.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.bet.model.PacktypeBet
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

data class BetEuml<T : Code>(
    override val id: String,
    override val grids: List<BetGrid.Euml>,
    override val subscription: BetSubscription.ByWeek,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,
    override val packtype: BetPacktype? = null,
    override val isRetail: Boolean = false,
    val myMillionCodes: BetCodes<T>,
    val raffleCodes: BetCodes<T>?
) : Bet(id, grids, subscription, stake, validationDate, externalId, draws, isRetail),
    PacktypeBet {

    override fun describeContents() = 0

    /**
     * The write order is id, grids, subscription, stake, validationDate, externalId, draws,
     * packtype flag and record, isRetail, myMillionCodes, raffleCodes flag and record.
     * createFromParcel reads exactly this sequence, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(grids.size)
        grids.forEach { it.writeToParcel(dest, flags) }
        subscription.writeToParcel(dest, flags)
        dest.writeLong(stake)
        dest.writeSerializable(validationDate)
        dest.writeString(externalId)
        dest.writeInt(draws.size)
        draws.forEach { it.writeToParcel(dest, flags) }

        // 0 marks a missing packtype with no record after it; 1 is followed by the packtype
        // record.
        if (packtype == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            packtype!!.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isRetail) 1 else 0)
        // No presence flag is written because myMillionCodes is non-null; the reader reads it
        // unconditionally.
        myMillionCodes.writeToParcel(dest, flags)

        if (raffleCodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            raffleCodes.writeToParcel(dest, flags)
        }
    }

    class BetEumlCreator : Parcelable.Creator<BetEuml<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): BetEuml<*> = with(source) {
            val id = readString()!!
            val grids = List(readInt()) { parcelableCreator<BetGrid.Euml>().createFromParcel(this) }
            val subscription = BetSubscription.ByWeek.CREATOR.createFromParcel(this)
            val stake = readLong()
            val validationDate = readSerializable() as OffsetDateTime
            val externalId = readString()!!
            val draws = List(readInt()) { Draw.CREATOR.createFromParcel(this) }
            // Reads the packtype flag before the retail int because packtype was written first.
            val packtype = if (readInt() == 0) null else BetPacktype.CREATOR.createFromParcel(this)
            val retail = readInt() != 0
            // The cast to BetCodes<Code> is unchecked at runtime because the code type is erased.
            val myMillionCodes = BetCodes.CREATOR.createFromParcel(this) as BetCodes<Code>
            val raffleCodes =
                (if (readInt() == 0) null else BetCodes.CREATOR.createFromParcel(this)) as BetCodes<Code>?

            BetEuml<Code>(
                id,
                grids,
                subscription,
                stake,
                validationDate,
                externalId,
                draws,
                packtype,
                retail,
                myMillionCodes,
                raffleCodes
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BetEuml<*>>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field for the Android Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BetEuml<*>> = BetEumlCreator()
    }
}
