/*
 * Holds one game's catalogue and display data as an immutable value and moves it through Android
 * Parcels by hand. writeToParcel emits every field in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, because a Parcel carries only
 * positions, not field names. Nullable nested objects are preceded by an int flag (1 present, 0
 * absent), booleans travel as 1/0 ints, and lists as a count followed by their items. Any field
 * added, removed or reordered must change both methods together, or every later read is shifted.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.KNMediaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so callers can build a partial instance; uid, the bingo fields and
 * several texts are nullable while most other strings default to empty.
 */
data class KNGameProxy(
    val uid: String? = null,
    val gameCode: String = "",
    val offerCode: String = "",
    val provider: String = "",
    val falconName: String = "",
    val bingoID: String? = null,
    val bingoClosedRoomText: String? = null,
    val bingoPlatform: String? = null,
    val new: Boolean = false,
    val sticker: KNStickerProxy? = null,
    val name: String = "",
    val subname: String = "",
    val created: Long = 0,
    val bet: String? = null,
    val betProxy: KNGameAmountProxy = KNGameAmountProxy(),
    val prizeProxy: KNGameAmountProxy = KNGameAmountProxy(),
    val prize: String? = null,
    val players: String? = "",
    val rulesTitle: String? = null,
    val rulesContent: String? = null,
    val descriptionTitle: String = "",
    val descriptionContent: String = "",
    val bannerUri: String = "",
    val categoryLogoUri: String = "",
    val logoUri: String? = null,
    val thumbnailUri: String = "",
    val imageProxy: KNImageProxy = KNImageProxy(),
    val slides: List<KNMediaProxy> = emptyList(),
    val webTerm: KNMediaProxy? = null,
    val retailTerm: KNMediaProxy? = null,
    val gamification: Boolean = false,
    val collection: Boolean = false,
    val collectableItems: KNGamificationItemsProxy? = null,
    val filters: List<KNFiltersGameProxy>? = null,
    val mentions: String? = null,
    val isPlayable: Boolean = true,
    val isIllikoTabExclusWeb: Boolean = false,
    val isIllikoTabGrattage: Boolean = false,
    val isPhygital: Boolean = false,
    val isGameHide: Boolean = false,
    val gameCategory: KNGameCategoryTypeEnum? = null,
) : AndroidParcel {
    // Zero means no file descriptors are written into the parcel.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uid)
            writeString(gameCode)
            writeString(offerCode)
            writeString(provider)
            writeString(falconName)
            writeString(bingoID)
            writeString(bingoClosedRoomText)
            writeString(bingoPlatform)
            // Booleans become 1 or 0 here; the reader treats any nonzero int as true.
            writeInt(if (new) 1 else 0)
            // A nullable object writes flag 0 alone for null, or flag 1 followed by the sticker's
            // own fields.
            if (sticker == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sticker.writeToParcel(this, flags)
            }
            writeString(name)
            writeString(subname)
            writeLong(created)
            writeString(bet)
            // The amount and image proxies are non-null, so they are written with no presence flag
            // and read back unconditionally.
            betProxy.writeToParcel(this, flags)
            prizeProxy.writeToParcel(this, flags)
            writeString(prize)
            writeString(players)
            writeString(rulesTitle)
            writeString(rulesContent)
            writeString(descriptionTitle)
            writeString(descriptionContent)
            writeString(bannerUri)
            writeString(categoryLogoUri)
            writeString(logoUri)
            writeString(thumbnailUri)
            imageProxy.writeToParcel(this, flags)
            // The count goes first so the reader knows how many items follow; an empty list writes
            // just 0.
            writeInt(slides.size)
            slides.forEach { it.writeToParcel(this, flags) }
            if (webTerm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                webTerm.writeToParcel(this, flags)
            }
            if (retailTerm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                retailTerm.writeToParcel(this, flags)
            }
            writeInt(if (gamification) 1 else 0)
            writeInt(if (collection) 1 else 0)
            if (collectableItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                collectableItems.writeToParcel(this, flags)
            }
            // Unlike slides, filters keeps null distinct from empty: null writes 0, while an empty
            // list writes 1 then a count of 0.
            if (filters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(filters.size)
                filters.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(mentions)
            writeInt(if (isPlayable) 1 else 0)
            writeInt(if (isIllikoTabExclusWeb) 1 else 0)
            writeInt(if (isIllikoTabGrattage) 1 else 0)
            writeInt(if (isPhygital) 1 else 0)
            writeInt(if (isGameHide) 1 else 0)
            if (gameCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum travels by constant name, so renaming a constant makes parcels written
                // with the old name fail to read.
                writeString(gameCategory.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KNGameProxy> {
        override fun createFromParcel(parcel: Parcel): KNGameProxy {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // mirror writeToParcel field by field. Strings read with !! are the ones written from
            // non-null properties; a null there throws NullPointerException.
            return KNGameProxy(
                uid = parcel.readString(),
                gameCode = parcel.readString()!!,
                offerCode = parcel.readString()!!,
                provider = parcel.readString()!!,
                falconName = parcel.readString()!!,
                bingoID = parcel.readString(),
                bingoClosedRoomText = parcel.readString(),
                bingoPlatform = parcel.readString(),
                new = parcel.readInt() != 0,
                sticker = parcel.takeIf { it.readInt() != 0 }?.let {
                    // Reached only when the flag read inside takeIf was nonzero; for flag 0,
                    // takeIf yields null and nothing further is read for this field.
                    // parcelableCreator looks up KNStickerProxy's creator from its type.
                    parcelableCreator<KNStickerProxy>().createFromParcel(it)
                },
                name = parcel.readString()!!,
                subname = parcel.readString()!!,
                created = parcel.readLong(),
                bet = parcel.readString(),
                betProxy = KNGameAmountProxy.CREATOR.createFromParcel(parcel),
                prizeProxy = KNGameAmountProxy.CREATOR.createFromParcel(parcel),
                prize = parcel.readString(),
                players = parcel.readString(),
                rulesTitle = parcel.readString(),
                rulesContent = parcel.readString(),
                descriptionTitle = parcel.readString()!!,
                descriptionContent = parcel.readString()!!,
                bannerUri = parcel.readString()!!,
                categoryLogoUri = parcel.readString()!!,
                logoUri = parcel.readString(),
                thumbnailUri = parcel.readString()!!,
                imageProxy = KNImageProxy.CREATOR.createFromParcel(parcel),
                slides = (1..parcel.readInt()).map {
                    // Runs once per element of 1..count; a count of 0 makes the range empty and
                    // gives an empty list, while a count of 3 reads three media items in a row.
                    KNMediaProxy.CREATOR.createFromParcel(parcel)
                },
                webTerm = parcel.takeIf { it.readInt() != 0 }?.let {
                    KNMediaProxy.CREATOR.createFromParcel(it)
                },
                retailTerm = parcel.takeIf { it.readInt() != 0 }?.let {
                    KNMediaProxy.CREATOR.createFromParcel(it)
                },
                gamification = parcel.readInt() != 0,
                collection = parcel.readInt() != 0,
                 collectableItems = parcel.takeIf { it.readInt() != 0 }?.let {
                     KNGamificationItemsProxy.CREATOR.createFromParcel(it)
                 },
                filters = parcel.takeIf { it.readInt() != 0 }?.let {
                    (1..parcel.readInt()).map {
                        // takeIf has already consumed the flag, so the next int is the count: flag
                        // 1 then count 2 reads two filters, and flag 0 leaves filters null.
                        KNFiltersGameProxy.CREATOR.createFromParcel(parcel)
                    }
                },
                mentions = parcel.readString(),
                isPlayable = parcel.readInt() != 0,
                isIllikoTabExclusWeb = parcel.readInt() != 0,
                isIllikoTabGrattage = parcel.readInt() != 0,
                isPhygital = parcel.readInt() != 0,
                isGameHide = parcel.readInt() != 0,
                gameCategory = parcel.takeIf { it.readInt() != 0 }?.let {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // constant.
                    KNGameCategoryTypeEnum.valueOf(it.readString()!!)
                }
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<KNGameProxy?> {
            return arrayOfNulls(size)
        }
    }
}
