/*
 * Maps an image banner slice to its UI model. It passes through the image, route and slice name
 * and maps an optional countdown and an optional action button. Tracking data is built without
 * game content, so its game name is null.
 */
package app.banner.mapper

import app.banner.BannerImageUIModel
import app.theme2.GameColors
import banner2.BannerSlice
import countdown.mapper.CountdownMapper

class BannerImageMapper(
    private val bannerButtonModelMapper: BannerButtonMapper,
    private val countdownModelMapper: CountdownMapper,
    private val bannerTrackingDataMapper: BannerTrackingDataMapper,
) {
    fun toImageModel(
        bannerImage: BannerSlice.ActionBannerSlice.ImageSlice
    ): BannerImageUIModel {
        return BannerImageUIModel(
            image = bannerImage.image,
            countdownUIModel = bannerImage.countdown?.let { countdownModelMapper.toCountdownUiModel(it) },
            buttonUIModel = bannerImage.action?.let {
                // Image banners fall back to toneC for the light button background and toneQ2 for
                // the dark one.
                bannerButtonModelMapper.toButtonModel(it, GameColors.toneC, GameColors.toneQ2)
            },
            route = bannerImage.route,
            sliceName = bannerImage.sliceName,
            trackingData = bannerTrackingDataMapper.buildSlice(bannerImage.sliceName, userVariation = bannerImage.variationTrackingData)
        )
    }

}
