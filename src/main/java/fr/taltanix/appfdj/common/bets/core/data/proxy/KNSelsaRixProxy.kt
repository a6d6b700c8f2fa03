/*
 * Holds a bet record, possibly with nested child bets, and flattens it into an Android Parcel
 * field by field so the Creator can rebuild it in the same order. writeToParcel and
 * createFromParcel must stay in lockstep. bet, profit and distributionChannel are each preceded by
 * an int flag, 1 for present and 0 for null. Booleans travel as ints, and children travel as a
 * count followed by each child written recursively. Dates are carried twice, once as a
 * serializable DateTime and once as a string.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import com.soywiz.klock.DateTime

/**
 * Only id and gameType lack defaults, so every other field can be left out when building an
 * instance.
 */
public data class KNSelsaRixProxy(
    public val id: Long,
    public val externalID: String = "",
    public val game: KNGameProxy = KNGameProxy(),
    public val gameType: KNGameTypeEnum,
    public val creationDateV2: DateTime? = null,
    public val creationDate: String = "",
    public val closeDateV2: DateTime? = null,
    public val closeDate: String = "",
    public val status: KNBetStatusProxy = KNBetStatusProxy(),
    public val bet: Long? = null,
    public val profit: KNBetAmountProxy? = null,
    public val children: List<KNSelsaRixProxy> = emptyList(),
    public val isGamification: Boolean = false,
    public val isJalvaRel: Boolean = false,
    public val isExceptionalProfit: Boolean = false,
    public val json: String = "",
    public val distributionChannel: DistributionChannel? = DistributionChannel.ONLINE
) : AndroidParcel {
    /**
     * Field order here defines the layout that Creator.createFromParcel reads back, so any added,
     * removed or reordered write needs the same change there, or every later field is read from
     * the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(externalID)
        parcel.writeParcelable(game, flags)
        parcel.writeParcelable(gameType, flags)
        parcel.writeSerializable(creationDateV2)
        parcel.writeString(creationDate)
        parcel.writeSerializable(closeDateV2)
        parcel.writeString(closeDate)
        // status is written inline through its own writeToParcel rather than writeParcelable, so
        // no class name precedes it, and the reader matches this with parcelableCreator.
        status.writeToParcel(parcel, flags)
        // Presence flag first, then the value only when present, e.g. bet = 500 writes 1 then 500,
        // while a null bet writes just 0.
        parcel.writeInt(bet?.let { 1 } ?: 0)
        bet?.let { parcel.writeLong(bet) }
        parcel.writeInt(profit?.let { 1 } ?: 0)
        profit?.let { profit.writeToParcel(parcel, flags) }
        // Writing the count before the children lets the reader know how many nested records
        // follow, flattening the tree depth-first.
        parcel.writeInt(children.size)
        children.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isGamification) 1 else 0)
        parcel.writeInt(if (isJalvaRel) 1 else 0)
        parcel.writeInt(if (isExceptionalProfit) 1 else 0)
        parcel.writeString(json)
        // The channel is stored by its enum name, so the reader resolves it with valueOf, which
        // throws for a name with no matching constant.
        parcel.writeInt(distributionChannel?.let { 1 } ?: 0)
        distributionChannel?.let { parcel.writeString(it.name) }
    }

    /**
     * Nothing written here carries file descriptors, hence 0.
     */
    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<KNSelsaRixProxy> = Creator()
    }

    public class Creator : Parcelable.Creator<KNSelsaRixProxy> {
        /**
         * Each !! throws if the parcel does not follow the layout written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): KNSelsaRixProxy =
            KNSelsaRixProxy(
                id = parcel.readLong(),
                externalID = parcel.readString()!!,
                game = parcel.readParcelable<KNGameProxy>(KNSelsaRixProxy::class.java.classLoader)!!,
                gameType = parcel.readParcelable<KNGameTypeEnum>(KNSelsaRixProxy::class.java.classLoader)!!,
                creationDateV2 = parcel.readSerializable() as DateTime?,
                creationDate = parcel.readString()!!,
                closeDateV2 = parcel.readSerializable() as DateTime?,
                closeDate = parcel.readString()!!,
                status = parcelableCreator<KNBetStatusProxy>().createFromParcel(parcel),
                bet = if (parcel.readInt() == 0) null else parcel.readLong(),
                profit = if (parcel.readInt() == 0) null else parcelableCreator<KNBetAmountProxy>().createFromParcel(parcel),
                children = buildList {
                    // Reads the count written before the children, then rebuilds each child
                    // through CREATOR, which recurses into that child's own children.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                isGamification = parcel.readInt() != 0,
                isJalvaRel = parcel.readInt() != 0,
                isExceptionalProfit = parcel.readInt() != 0,
                json = parcel.readString()!!,
                distributionChannel = if (parcel.readInt() == 0) null else DistributionChannel.valueOf(parcel.readString()!!)
            )
        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<KNSelsaRixProxy?> = arrayOfNulls(size)
    }
}
