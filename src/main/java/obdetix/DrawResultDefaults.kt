package obdetix

import app.banner.BannerButtonUIModel
import app.banner.BannerTextUIModel
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.detail.model.BannerRegularTrackingData
import resources.BackgroundType

/**
 * Fallback banner built only from resource texts and theme colours. Its image URL and tracking id
 * are empty strings, so it carries neither an image nor a tracking value of its own.
 */
class DrawResultDefaults {

    fun createDefault(): BannerTextUIModel {
        return BannerTextUIModel(
            title = TextUIModel.Res.FormattedRes(BackgroundType.bannerTitle),
            subTitle = TextUIModel.Res.FormattedRes(BackgroundType.bannerSubtitle),
            primaryButton = BannerButtonUIModel(
                text = TextUIModel.Res.FormattedRes(BackgroundType.bannerButtonLabel),
                labelColors = ThemedColor(
                    GameColors.buttonLabel,
                    GameColors.buttonLabelVariant,
                ),
                backgroundColors = ThemedColor(
                    GameColors.buttonBackground,
                    GameColors.buttonBackgroundVariant,
                ),
            ),
            imageUrl = "",
            trackingData = BannerRegularTrackingData(id = "")
        )
    }
}
