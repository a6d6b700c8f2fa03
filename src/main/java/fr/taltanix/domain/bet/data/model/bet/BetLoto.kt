/*
 * Models a lottery bet in two shapes, a classic one carrying a weekly subscription and a special
 * one tagged with a loto type, and flattens each to and from an Android Parcel by hand. In each
 * subclass, writeToParcel emits the fields in a fixed sequence and the CREATOR companion reads
 * them back in exactly that sequence, so the two must always be edited together. Lists go out as a
 * count followed by each element, the nullable packtype as a 0/1 marker followed by the value, and
 * booleans as 1 or 0 ints. Special never writes or reads a subscription, because its constructor
 * always supplies one to the base class.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.bet.model.PacktypeBet
import java.time.OffsetDateTime
import fr.taltanix.domain.bet.data.model.Draw

/**
 * Common base for both shapes: only the fields listed in the Bet call are passed up to Bet, while
 * packtype, isReplayable, raffleCodes, jokerPluses and groupGame are held here, and T fixes the
 * kind of code inside raffleCodes.
 */
sealed class BetLoto<T : Code>(
    override val id: String,
    override val grids: List<BetGrid.Loto>,
    override val subscription: BetSubscription.ByWeek,
    override val stake: Long,
    override val validationDate: OffsetDateTime,
    override val externalId: String,
    override val draws: List<Draw>,

    override val packtype: BetPacktype?,
    override val isRetail: Boolean,
    override val isReplayable: Boolean,
    open val raffleCodes: BetCodes<T>,
    open val jokerPluses: List<BetJokerPlus>,
    open val groupGame: Boolean,
) : Bet(
    id = id,
    grids = grids,
    subscription = subscription,
    stake = stake,
    validationDate = validationDate,
    externalId = externalId,
    draws = draws,
    isRetail = isRetail
),
    PacktypeBet {

    /**
     * Defaults apply when callers omit them: groupGame false, packtype null, isRetail false and
     * isReplayable true.
     */
    data class Classic<T : Code>(
        override val id: String,
        override val grids: List<BetGrid.Loto.Classic>,
        override val subscription: BetSubscription.ByWeek,
        override val stake: Long,
        override val validationDate: OffsetDateTime,
        override val externalId: String,
        override val draws: List<Draw>,
        override val raffleCodes: BetCodes<T>,
        override val jokerPluses: List<BetJokerPlus>,
        override val groupGame: Boolean = false,

        override val packtype: BetPacktype? = null,
        override val isRetail: Boolean = false,
        override val isReplayable: Boolean = true,
    ) : BetLoto<T>(
        id = id,
        grids = grids,
        subscription = subscription,
        stake = stake,
        validationDate = validationDate,
        externalId = externalId,
        draws = draws,
        isRetail = isRetail,
        isReplayable = isReplayable,
        packtype = packtype,
        groupGame = groupGame,
        raffleCodes = raffleCodes,
        jokerPluses = jokerPluses,
    ) {
        /**
         * The creator is typed with a star projection because the concrete T cannot be recovered
         * from the parcel.
         */
        companion object CREATOR : Parcelable.Creator<Classic<*>> {
            override fun createFromParcel(parcel: Parcel): Classic<*> {
                // Named arguments are listed in the same sequence as the reads, and Kotlin
                // evaluates them left to right, so moving one line here shifts every later read.
                return Classic(
                    id = parcel.readString()!!,
                    grids = mutableListOf<BetGrid.Loto.Classic>().apply {
                        // The count comes first: a parcel holding 2 yields two grid reads, and 0
                        // (or a negative value, which repeat ignores) yields an empty list.
                        repeat(parcel.readInt()) {
                            // parcelableCreator looks up the CREATOR of BetGrid.Loto.Classic
                            // through its reified type, so each grid consumes its own fields from
                            // the shared parcel.
                            add(parcelableCreator<BetGrid.Loto.Classic>().createFromParcel(parcel))
                        }
                    },
                    subscription = BetSubscription.ByWeek.CREATOR.createFromParcel(parcel),
                    stake = parcel.readLong(),
                    validationDate = parcel.readSerializable() as OffsetDateTime,
                    externalId = parcel.readString()!!,
                    draws = mutableListOf<Draw>().apply {
                        repeat(parcel.readInt()) {
                            add(Draw.CREATOR.createFromParcel(parcel))
                        }
                    },
                    raffleCodes = BetCodes.CREATOR.createFromParcel(parcel),
                    jokerPluses = mutableListOf<BetJokerPlus>().apply {
                        repeat(parcel.readInt()) {
                            add(BetJokerPlus.CREATOR.createFromParcel(parcel))
                        }
                    },
                    groupGame = parcel.readInt() != 0,
                    packtype = if (parcel.readInt() == 0) null
                    else BetPacktype.CREATOR.createFromParcel(parcel),
                    isRetail = parcel.readInt() != 0,
                    isReplayable = parcel.readInt() != 0
                )
            }

            /**
             * Standard creator hook that allocates an empty array for Parcel to fill.
             */
            override fun newArray(size: Int): Array<Classic<*>?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 declares that no special objects such as file descriptors are contained in
         * the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every write here has a matching read in createFromParcel at the same position, so adding
         * a field means appending it in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(id)
                // The size is written before the grids so the reader knows how many grid records
                // to consume.
                writeInt(grids.size)
                grids.forEach {
                    it.writeToParcel(this, flags)
                }
                subscription.writeToParcel(this, flags)
                writeLong(stake)
                // OffsetDateTime is Serializable, so it is stored as a Java-serialized object
                // rather than as primitive fields.
                writeSerializable(validationDate)
                writeString(externalId)
                writeInt(draws.size)
                draws.forEach {
                    it.writeToParcel(this, flags)
                }
                raffleCodes.writeToParcel(this, flags)
                writeInt(jokerPluses.size)
                jokerPluses.forEach {
                    it.writeToParcel(this, flags)
                }
                // Booleans are stored as ints, so 1 reads back as true and 0 as false.
                writeInt(if (groupGame) 1 else 0)
                // Example: a present packtype writes 1 and then its fields, while null writes only
                // 0, which matches the reader's branch.
                packtype?.let {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                } ?: writeInt(0)
                writeInt(if (isRetail) 1 else 0)
                writeInt(if (isReplayable) 1 else 0)
            }
        }
    }


    /**
     * Unlike Classic, isReplayable defaults to false, there is no subscription parameter, and type
     * must always be given.
     */
    data class Special<T : Code>(
        override val id: String,
        override val grids: List<BetGrid.Loto.Special>,
        override val stake: Long,
        override val validationDate: OffsetDateTime,
        override val externalId: String,
        override val draws: List<Draw>,
        override val raffleCodes: BetCodes<T>,
        override val jokerPluses: List<BetJokerPlus>,

        override val groupGame: Boolean = false,
        override val packtype: BetPacktype? = null,
        override val isRetail: Boolean = false,
        override val isReplayable: Boolean = false,
        val type: LotoType,
    ) : BetLoto<T>(
        id = id,
        grids = grids,
        subscription = BetSubscription.ByWeek(1, emptyList()), // Special loto bets have no subscription of their own
        stake = stake,
        validationDate = validationDate,
        externalId = externalId,
        draws = draws,
        isRetail = isRetail,
        isReplayable = isReplayable,
        packtype = packtype,
        groupGame = groupGame,
        raffleCodes = raffleCodes,
        jokerPluses = jokerPluses,
    ) {
        /**
         * Mirrors the Classic creator without the subscription read, and ends by reading the loto
         * type.
         */
        companion object CREATOR : Parcelable.Creator<Special<*>> {
            override fun createFromParcel(parcel: Parcel): Special<*> {
                return Special(
                    id = parcel.readString()!!,
                    grids = mutableListOf<BetGrid.Loto.Special>().apply {
                        repeat(parcel.readInt()) {
                            // Each grid is rebuilt through the creator of BetGrid.Loto.Special, so
                            // a Classic grid record cannot be read here.
                            add(parcelableCreator<BetGrid.Loto.Special>().createFromParcel(parcel))
                        }
                    },
                    stake = parcel.readLong(),
                    validationDate = parcel.readSerializable() as OffsetDateTime,
                    externalId = parcel.readString()!!,
                    draws = mutableListOf<Draw>().apply {
                        repeat(parcel.readInt()) {
                            add(Draw.CREATOR.createFromParcel(parcel))
                        }
                    },
                    raffleCodes = BetCodes.CREATOR.createFromParcel(parcel),
                    jokerPluses = mutableListOf<BetJokerPlus>().apply {
                        repeat(parcel.readInt()) {
                            add(BetJokerPlus.CREATOR.createFromParcel(parcel))
                        }
                    },
                    groupGame = parcel.readInt() != 0,
                    packtype = if (parcel.readInt() == 0) null
                    else BetPacktype.CREATOR.createFromParcel(parcel),
                    isRetail = parcel.readInt() != 0,
                    isReplayable = parcel.readInt() != 0,
                    type = LotoType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Special<*>?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same sequence as Classic minus the subscription, with the type name appended
         * last to match the read at the end of createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(id)
                writeInt(grids.size)
                grids.forEach {
                    it.writeToParcel(this, flags)
                }
                writeLong(stake)
                writeSerializable(validationDate)
                writeString(externalId)
                writeInt(draws.size)
                draws.forEach {
                    it.writeToParcel(this, flags)
                }
                raffleCodes.writeToParcel(this, flags)
                writeInt(jokerPluses.size)
                jokerPluses.forEach {
                    it.writeToParcel(this, flags)
                }
                writeInt(if (groupGame) 1 else 0)
                packtype?.let {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                } ?: writeInt(0)
                writeInt(if (isRetail) 1 else 0)
                writeInt(if (isReplayable) 1 else 0)
                // The constant's name is written rather than its ordinal, so reordering constants
                // is harmless but renaming one breaks reading any parcel that holds the old name.
                writeString(type.name)
            }
        }

        /**
         * The two kinds of special loto bet, carried through the parcel by name.
         */
        enum class LotoType {
            GRAND_LOTO,
            SUPER_LOTO
        }
    }

}
