/*
 * Models a Keno bet as a Bet with an added version and a list of BetJokerPlus entries, parcelled
 * by hand. writeToParcel writes, in order, the id, the grids, the subscription, the stake, the
 * validation date, the external id, the draws, the retail and replayable flags, the version name
 * and the Joker Plus entries. CREATOR reads them back in exactly that order. A change on one side
 * must be made on the other, or every field after it is misread. Nested objects parcel themselves
 * through their own writeToParcel and creators.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

data class BetKeno(
    override val id: String,
    override val grids: List<BetGrid.Keno>,
    override val subscription: BetSubscription.ByDay,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,
    override val isRetail: Boolean = false,
    override val isReplayable: Boolean,
    val version: BetKenoVersion,
    val jokerPluses: List<BetJokerPlus>
) : Bet(
    id,
    grids,
    subscription,
    stake,
    validationDate,
    externalId,
    draws,
    isRetail,
    isReplayable
) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // Each list is preceded by its size so the reader knows how many items to read.
        dest.writeInt(grids.size)
        grids.forEach { it.writeToParcel(dest, flags) }

        subscription.writeToParcel(dest, flags)
        dest.writeLong(stake)
        // Parcel has no method for OffsetDateTime, so the date goes through Java serialization and
        // is cast back when read.
        dest.writeSerializable(validationDate)
        dest.writeString(externalId)

        dest.writeInt(draws.size)
        draws.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(if (isRetail) 1 else 0)
        dest.writeInt(if (isReplayable) 1 else 0)

        // The enum is stored by name, so renaming a constant stops parcels that hold the old name
        // from being read, because valueOf throws IllegalArgumentException for an unknown name.
        dest.writeString(version.name)

        dest.writeInt(jokerPluses.size)
        jokerPluses.forEach { it.writeToParcel(dest, flags) }
    }

    enum class BetKenoVersion {
        VERSION_2020,
        VERSION_2025
    }

    companion object CREATOR : Parcelable.Creator<BetKeno> {
        override fun createFromParcel(parcel: Parcel): BetKeno {
            // readString returns null if null was written, and the !! turns that into a
            // NullPointerException.
            val id = parcel.readString()!!

            val gridsSize = parcel.readInt()
            val grids = ArrayList<BetGrid.Keno>(gridsSize)
            // parcelableCreator looks up the CREATOR of BetGrid.Keno at runtime, while the other
            // nested types call their CREATOR directly.
            repeat(gridsSize) { grids.add(parcelableCreator<BetGrid.Keno>().createFromParcel(parcel)) }

            val subscription = BetSubscription.ByDay.CREATOR.createFromParcel(parcel)
            val stake = parcel.readLong()
            // The cast holds because writeToParcel serialized an OffsetDateTime at this position.
            val validationDate = parcel.readSerializable() as OffsetDateTime
            val externalId = parcel.readString()!!

            val drawsSize = parcel.readInt()
            val draws = ArrayList<Draw>(drawsSize)
            repeat(drawsSize) { draws.add(Draw.CREATOR.createFromParcel(parcel)) }

            val isRetail = parcel.readInt() != 0
            val isReplayable = parcel.readInt() != 0

            val version = BetKenoVersion.valueOf(parcel.readString()!!)

            val jokerPlusSize = parcel.readInt()
            val jokerPluses = ArrayList<BetJokerPlus>(jokerPlusSize)
            // Each entry consumes its own fields in BetJokerPlus order, so after the loop the
            // parcel sits right after this bet's data.
            repeat(jokerPlusSize) { jokerPluses.add(BetJokerPlus.createFromParcel(parcel)) }

            return BetKeno(
                id = id,
                grids = grids,
                subscription = subscription,
                stake = stake,
                validationDate = validationDate,
                externalId = externalId,
                draws = draws,
                isRetail = isRetail,
                isReplayable = isReplayable,
                version = version,
                jokerPluses = jokerPluses
            )
        }

        override fun newArray(size: Int): Array<BetKeno?> = arrayOfNulls(size)
    }
}
