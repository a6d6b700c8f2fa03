/*
 * Holds display data for the game featured in an event banner.
 */
package app.banner

import jackpot.model.JackpotSize
import jackpot.model.JackpotUIModel
import banner2.GameType

/**
 * Only gameType, gameCode and offerCode have no defaults; jackpotSize starts at MEDIUM and every
 * other field at null.
 */
data class BannerEventGameUIModel(
    val jackpotUIModel: JackpotUIModel? = null,
    val jackpotSize: JackpotSize = JackpotSize.MEDIUM,
    val logoUri: String? = null,
    val categoryLogoUrl: String? = null,
    val stake: StakeUIModel? = null,
    val sticker: StickerUIModel? = null,
    val gameType: GameType,
    val gameCode: String,
    val offerCode: String,
)
