/*
 * A game catalog entry that kotlinx.serialization decodes from JSON and that can also be sent
 * through Android Parcels. writeToParcel writes the fields in one fixed order. Each nullable
 * non-String field is preceded by an int flag: 0 for null, 1 for present. Lists are also prefixed
 * with their size. Creator.createFromParcel reads that same sequence back and rebuilds the object
 * through the constructor. The two methods must stay in lock-step, because adding, dropping or
 * reordering a field on one side shifts every later read on the other. Nested KNWelriLiaHours,
 * KNDrawHours and KNSMJG values use their own writeToParcel and CREATOR.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits a key still decodes, leaving that property
 * null, or 0 for bingoRoomsRefreshFrequency.
 */
@Serializable
data class KNGameConfig(
    val title: String? = null,
    val gameId: String? = null,
    val drawMasks: Int? = null,
    @SerialName("game_eid") val gameEid: List<Int>? = null,
    @SerialName("game_code") val gameCode: String? = null,
    @SerialName("offer_code") val offerCode: String? = null,
    @SerialName("postWelriLiaHours") val welriLiaHours: KNWelriLiaHours? = null,
    @SerialName("draw_close_hours") val drawCloseHours: List<KNDrawHours>? = null,
    @SerialName("jackpot_min") val jackpotMin: Long? = null,
    @SerialName("jackpot_max") val jackpotMax: Long? = null,
    @SerialName("raffle_amount") val raffleAmount: Long? = null,
    @SerialName("nb_winner") val nbWinner: Int? = null,
    val bingoReplayDuration: Int? = null,
    val bingoRoomsRefreshFrequency: Long = 0,
    val config: String? = null,
    val thumbnail: String? = null,
    @SerialName("nextSMJG") val smjg: KNSMJG? = null,
) : AndroidParcel {
    /**
     * 0 declares that the parcel content carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings need no flag, since writeString accepts null and readString returns it back.
        out.writeString(title)
        out.writeString(gameId)
        // For example, drawMasks = 5 writes the ints 1 then 5, while null writes only 0.
        if (drawMasks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(drawMasks)
        }
        if (gameEid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, gameEid = [3, 7] writes 1, 2, 3, 7. An empty list writes 1, 0 and is
            // read back as an empty list, not null.
            out.writeInt(gameEid.size)
            for (element in gameEid) {
                out.writeInt(element)
            }
        }
        out.writeString(gameCode)
        out.writeString(offerCode)
        if (welriLiaHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object is written inline right after its flag, in whatever layout
            // KNWelriLiaHours defines.
            welriLiaHours.writeToParcel(out, flags)
        }
        if (drawCloseHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each KNDrawHours is written inline after the count, so the reader must consume
            // exactly size elements to stay aligned.
            out.writeInt(drawCloseHours.size)
            for (element in drawCloseHours) {
                element.writeToParcel(out, flags)
            }
        }
        if (jackpotMin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(jackpotMin)
        }
        if (jackpotMax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(jackpotMax)
        }
        if (raffleAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(raffleAmount)
        }
        if (nbWinner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nbWinner)
        }
        if (bingoReplayDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bingoReplayDuration)
        }
        // Written unconditionally; the reader takes it with a plain readLong.
        out.writeLong(bingoRoomsRefreshFrequency)
        out.writeString(config)
        out.writeString(thumbnail)
        if (smjg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smjg.writeToParcel(out, flags)
        }
    }

    /**
     * Reads every value in exactly the order writeToParcel wrote it; each flag read of 0 means
     * nothing else was written for that field.
     */
    class Creator: Parcelable.Creator<KNGameConfig> {
        override fun createFromParcel(parcel: Parcel): KNGameConfig {
            val title = parcel.readString()
            val gameId = parcel.readString()
            val drawMasks = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val gameEid = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here sizes the ArrayList and bounds the loop that reads that many
                // ints.
                val size = parcel.readInt()
                val array = ArrayList<Int>(size)
                for (i in 0 until size) {
                    array.add(parcel.readInt())
                }
                array
            }
            val gameCode = parcel.readString()
            val offerCode = parcel.readString()
            val welriLiaHours = if (parcel.readInt() == 0) {
                null
            } else {
                // Delegates to the nested type's creator, which must consume exactly what its
                // writeToParcel produced.
                KNWelriLiaHours.CREATOR.createFromParcel(parcel)
            }
            val drawCloseHours = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val array = ArrayList<KNDrawHours>(size)
                for (i in 0 until size) {
                    array.add(KNDrawHours.CREATOR.createFromParcel(parcel))
                }
                array
            }
            val jackpotMin = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val jackpotMax = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val raffleAmount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val nbWinner = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val bingoReplayDuration = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val bingoRoomsRefreshFrequency = parcel.readLong()
            val config = parcel.readString()
            val thumbnail = parcel.readString()
            val smjg = if (parcel.readInt() == 0) {
                null
            } else {
                KNSMJG.CREATOR.createFromParcel(parcel)
            }
            // Arguments are positional, so their order must match the constructor's property
            // declaration order.
            return KNGameConfig(title, gameId, drawMasks, gameEid, gameCode, offerCode,
                welriLiaHours, drawCloseHours, jackpotMin, jackpotMax, raffleAmount,
                nbWinner, bingoReplayDuration, bingoRoomsRefreshFrequency, config, thumbnail, smjg)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<out KNGameConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNGameConfig> = Creator()
    }
}
