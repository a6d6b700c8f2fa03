/*
 * Models a Crescendo bet with an hourly subscription that is always replayable, and moves it
 * through an Android Parcel. Fields are written and read in one matching order: id, grid count and
 * grids, subscription, stake, validation date, external id, draw count and draws, then isRetail.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import fr.taltanix.domain.bet.data.model.Draw
import java.time.OffsetDateTime

data class BetCrescendo(
    override val id: String,
    override val grids: List<BetGrid.Crescendo>,
    override val subscription: BetSubscription.ByHour,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,
    override val isRetail: Boolean = false,
) : Bet(
    id,
    grids,
    subscription,
    stake,
    validationDate,
    externalId,
    draws,
    isRetail,
    isReplayable = true,
) {

    /**
     * isReplayable is not stored in the parcel, because the supertype call fixes it to true and a
     * restored bet gets the same value without reading it.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        grids = parcel.readInt().let { size ->
            ArrayList<BetGrid.Crescendo>(size).apply {
                repeat(size) {
                    add(parcelableCreator<BetGrid.Crescendo>().createFromParcel(parcel))
                }
            }
        },
        subscription = BetSubscription.ByHour.CREATOR.createFromParcel(parcel),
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
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(grids.size)
        grids.forEach { it.writeToParcel(parcel, flags) }
        subscription.writeToParcel(parcel, flags)
        parcel.writeLong(stake)
        parcel.writeSerializable(validationDate)
        parcel.writeString(externalId)
        parcel.writeInt(draws.size)
        draws.forEach { it.writeToParcel(parcel, flags) }
        // This is the last value written, so it must stay the last value read; a new field has to
        // be added at the same position on both sides.
        parcel.writeInt(if (isRetail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetCrescendo> {
        override fun createFromParcel(parcel: Parcel): BetCrescendo {
            return BetCrescendo(parcel)
        }

        override fun newArray(size: Int): Array<BetCrescendo?> {
            return arrayOfNulls(size)
        }
    }
}
