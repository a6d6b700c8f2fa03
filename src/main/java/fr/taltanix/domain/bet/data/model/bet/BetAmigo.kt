/*
 * Models an Amigo bet, retail and not replayable by default, with a per-draw subscription, and
 * carries it across an Android Parcel. writeToParcel flattens the fields in a fixed sequence, and
 * the Parcel constructor reads them back in exactly that sequence, so the two must change
 * together. Each list is stored as a count followed by its elements written inline, and the
 * companion CREATOR unmarshals through that constructor.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

data class BetAmigo(
    override val id: String,
    override val grids: List<BetGrid.Amigo>,
    override val subscription: BetSubscription.ByDraw,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,
    override val isRetail: Boolean = true,
    override val isReplayable: Boolean = false,
) : Bet(id, grids, subscription, stake, validationDate, externalId, draws, isRetail, isReplayable) {
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        grids = parcel.readInt().let { size ->
            ArrayList<BetGrid.Amigo>(size).apply {
                repeat(size) {
                    add(parcelableCreator<BetGrid.Amigo>().createFromParcel(parcel))
                }
            }
        },
        subscription = BetSubscription.ByDraw.CREATOR.createFromParcel(parcel),
        stake = parcel.readLong(),
        validationDate = parcel.readSerializable() as OffsetDateTime,
        externalId = parcel.readString()!!,
        draws = parcel.readInt().let { size ->
            ArrayList<Draw>(size).apply {
                repeat(size) {
                    add(Draw.CREATOR.createFromParcel(parcel))
                }
            }
        },
        isRetail = parcel.readInt() != 0,
        isReplayable = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(grids.size)
        // Grids are written with no null marker or type tag, so the reader calls the grid creator
        // directly.
        grids.forEach { it.writeToParcel(parcel, flags) }
        subscription.writeToParcel(parcel, flags)
        parcel.writeLong(stake)
        parcel.writeSerializable(validationDate)
        parcel.writeString(externalId)
        parcel.writeInt(draws.size)
        draws.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isRetail) 1 else 0)
        parcel.writeInt(if (isReplayable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetAmigo> {
        override fun createFromParcel(parcel: Parcel): BetAmigo {
            return BetAmigo(parcel)
        }

        override fun newArray(size: Int): Array<BetAmigo?> {
            return arrayOfNulls(size)
        }
    }
}
