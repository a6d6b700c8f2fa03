package app.banner.mapper

import app.banner.BannerQuickFlashUIModel
import app.betting.convert.toRenroVan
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
    fun toQuickFlashModel(
        bannerQuickFlash: BannerSlice.ActionBannerSlice.QuickFlashSlice
    ): BannerQuickFlashUIModel {
        return BannerQuickFlashUIModel(
            title = (bannerQuickFlash.game.name ?: "").toTextColorValue(),
            gameType = bannerQuickFlash.game.gameType,
            image = bannerQuickFlash.game.logo ?: "",
            jackpot = quickFlashJackpotModelMapper.buildJackpotLabel(
                bannerQuickFlash.game.gameType.toRenroVan(),
                bannerQuickFlash.game
            ),
            stake = bannerQuickFlash.game.bet?.amount?.let { stakeModelMapper.toStake(it) },
            colorTheme = bannerQuickFlash.theme.getGameThemePair(),
            gameTheme = bannerQuickFlash.theme.getGameTheme(),
            countdown = bannerQuickFlash.countdown?.let { countdownMapper.toCountdownUiModel(it) },
            sliceName = bannerQuickFlash.sliceName,
            route = bannerQuickFlash.route,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerQuickFlash.sliceName, bannerQuickFlash.game, bannerQuickFlash.variationTrackingData)
        )
    }
}
