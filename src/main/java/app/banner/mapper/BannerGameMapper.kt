/*
 * Converts a game banner slice into a game banner UI model. toGameModel picks InstantGame or RTG
 * from the game type and hides the jackpot and logos for CUSTOM content. buildGameModel then fills
 * the model from the slice and its game, choosing the background by content tier. Stake, sticker,
 * countdown, jackpot and tracking are mapped by the injected mappers.
 */
package app.banner.mapper

import app.banner.BannerGameUIModel
import app.banner.GameType
import app.banner.LogoSize
import app.ext2.bannerFormat
import app.ext2.toTextColorValue
import app.home.mapper.StakeModelMapper
import app.home.mapper.StickerModelMapper
import banner2.BannerSlice
import banner2.ContentTier
import banner2.GameType as GameKind
import countdown.mapper.CountdownMapper
import jackpot.ui.JackpotGameUiMapper
import jackpot.model.JackpotSize

class BannerGameMapper(
    private val stakeModelMapper: StakeModelMapper,
    private val stickerModelMapper: StickerModelMapper,
    private val countdownMapper: CountdownMapper,
    private val jackpotUIModelMapper: JackpotGameUiMapper,
    private val bannerTrackingDataMapper: BannerTrackingDataMapper,
) {

    /**
     * Each with-flag set to false turns its element into null, and stake also needs a bet amount.
     * Logo height and jackpot size are fixed at Medium whatever the flags.
     */
    private fun buildGameModel(
        bannerGame: BannerSlice.ActionBannerSlice.GameSlice,
        type: GameType,
        withJackpot: Boolean = true,
        withLogo: Boolean = true,
        withStake: Boolean = true,
    ): BannerGameUIModel {
        return BannerGameUIModel(
            gameName = (bannerGame.game.name ?: "").toTextColorValue(),
            gameType = bannerGame.game.gameType,
            gameCode = bannerGame.game.gameCode,
            offerCode = bannerGame.game.offerCode,
            format = bannerGame.gameContentType.bannerFormat(),
            height = LogoSize.Medium,
            type = type,
            backgroundUrl = when (bannerGame.gameContentType) {
                // STANDARD uses only the game's background, and ENHANCED and CUSTOM use only the
                // slice's, so a null there stays null. Any other tier prefers the slice's
                // background and falls back to the game's. For example, another tier with no slice
                // background but a game background yields the game's.
                ContentTier.STANDARD -> bannerGame.game.background
                ContentTier.ENHANCED, ContentTier.CUSTOM -> bannerGame.background
                else -> bannerGame.background ?: bannerGame.game.background
            },
            logoUrl = bannerGame.game.logo.takeIf { withLogo },
            categoryLogoUrl = bannerGame.game.categoryLogoUri.takeIf { withLogo },
            jackpot = jackpotUIModelMapper.toUiModel(bannerGame.game).takeIf { withJackpot },
            jackpotSize = JackpotSize.MEDIUM,
            stake =  bannerGame.game.bet?.amount?.takeIf { withStake }?.let { stakeModelMapper.toStake(it) },
            sticker =  bannerGame.game.sticker?.let { stickerModelMapper.mapSticker(it) },
            countdownUIModel = bannerGame.countdown?.let { countdownMapper.toCountdownUiModel(it) },
            sliceName = bannerGame.sliceName,
            route = bannerGame.route,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerGame.sliceName, bannerGame.game, bannerGame.variationTrackingData)
        )
    }

    fun toGameModel(bannerGame: BannerSlice.ActionBannerSlice.GameSlice): BannerGameUIModel {
        // CUSTOM content hides the jackpot, logo and category logo for every game type. Stake and
        // sticker are still mapped when present.
        val hideContentForCustom = bannerGame.gameContentType == ContentTier.CUSTOM
        // This when has no else, so every game type must be listed. A new one has to join one of
        // the two branches, which differ only in the GameType they set.
        return when(bannerGame.game.gameType) {
            GameKind.ILLIKO, GameKind.BINGO -> buildGameModel(
                bannerGame = bannerGame,
                withJackpot = !hideContentForCustom,
                withLogo = !hideContentForCustom,
                type = app.banner.GameType.InstantGame
            )
            GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO, GameKind.EURODREAMS, GameKind.EUROMILLIONS,
            GameKind.CRESCENDO, GameKind.KENO, GameKind.AMIGO -> buildGameModel(
                bannerGame = bannerGame,
                withJackpot = !hideContentForCustom,
                withLogo = !hideContentForCustom,
                type = app.banner.GameType.RTG,
            )
        }
    }
}
