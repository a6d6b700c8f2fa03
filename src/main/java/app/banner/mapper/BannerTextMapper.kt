/*
 * Maps a text banner slice to its UI model with an optional title, text, countdown and action
 * button. Title and text stay null when absent, and tracking data is built without game content.
 */
package app.banner.mapper

import app.banner.BannerTextUIModel
import app.ext2.toTextColorValue
import app.theme2.GameColors
import banner2.BannerSlice
import countdown.mapper.CountdownMapper

class BannerTextMapper(
    private val bannerButtonModelMapper: BannerButtonMapper,
    private val countdownModelMapper: CountdownMapper,
    private val bannerTrackingDataMapper: BannerTrackingDataMapper,
) {
    fun toTextModel(
        bannerText: BannerSlice.ActionBannerSlice.TextSlice
    ): BannerTextUIModel {
        return BannerTextUIModel(
            title = bannerText.title?.toTextColorValue(),
            text = bannerText.description?.toTextColorValue(),
            countdownUIModel = bannerText.countdown?.let { countdownModelMapper.toCountdownUiModel(it) },
            buttonUIModel = bannerText.action?.let {
                // Text banners use toneI2 light and toneQ0 dark as background fallbacks, the same
                // pair the event mapper uses for its button background.
                bannerButtonModelMapper.toButtonModel(it, GameColors.toneI2, GameColors.toneQ0)
            },
            route = bannerText.route,
            sliceName = bannerText.sliceName,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerText.sliceName, userVariation = bannerText.variationTrackingData)
        )
    }
}
