/*
 * Maps a quick-flash slice to its UI model. Name, type, logo, jackpot label and stake come from
 * the slice's game. The colors come from the slice's own game type, and the countdown is optional.
 * Tracking carries the game and any variation.
 */
package app.banner.mapper

import app.banner.BannerQuickFlashUIModel
import app.bet.convert.RenroVanMapper
import app.ext2.getGameTheme
import app.ext2.getGameThemePair
import app.ext2.toTextColorValue
import app.home.mapper.StakeModelMapper
import banner2.BannerSlice
import countdown.mapper.CountdownMapper
import jackpot.ui.JackpotTextMapper

class BannerQuickFlashMapper(
    private val stakeModelMapper: StakeModelMapper,
    private val countdownMapper: CountdownMapper,
    private val quickFlashJackpotModelMapper: JackpotTextMapper,
    private val bannerTrackingDataMapper: BannerTrackingDataMapper
    ) {
    /**
     * A missing name or logo becomes an empty string, not null. The gradient and primary color
     * read the slice's gameType, while the jackpot label and the model's gameType read the nested
     * game's.
     */
    fun toQuickFlashModel(
        bannerQuickFlash: BannerSlice.ActionBannerSlice.QuickFlashSlice
    ): BannerQuickFlashUIModel {
        return BannerQuickFlashUIModel(
            gameName = (bannerQuickFlash.game.name ?: "").toTextColorValue(),
            gameType = bannerQuickFlash.game.gameType,
            logoUrl = bannerQuickFlash.game.logo ?: "",
            jackpotTextUIModel = quickFlashJackpotModelMapper.buildJackpotLabel(
                RenroVanMapper.map(bannerQuickFlash.game.gameType),
                bannerQuickFlash.game
            ),
            stake = bannerQuickFlash.game.bet?.amount?.let { stakeModelMapper.toStake(it) },
            gradientBackground = bannerQuickFlash.gameType.getGameThemePair(),
            primaryColor = bannerQuickFlash.gameType.getGameTheme(),
            countdownUIModel = bannerQuickFlash.countdown?.let { countdownMapper.toCountdownUiModel(it) },
            sliceName = bannerQuickFlash.sliceName,
            route = bannerQuickFlash.route,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerQuickFlash.sliceName, bannerQuickFlash.game, bannerQuickFlash.variationTrackingData)
        )
    }
}
