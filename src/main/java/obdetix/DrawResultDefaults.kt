package obdetix

import app.banner.BannerButtonUIModel
import app.banner.BannerTextUIModel
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.detail.model.BannerRegularTrackingData
import resources.BackgroundType

/**
 * Fallback banner built only from resource texts and theme colours. Its slice name and tracking
 * slice are empty strings, so it carries no tracking value of its own.
 */
class DrawResultDefaults {

    fun createDefault(): BannerTextUIModel {
        return BannerTextUIModel(
            title = TextUIModel.Res.FormattedRes(BackgroundType.bannerTitle),
            text = TextUIModel.Res.FormattedRes(BackgroundType.bannerSubtitle),
            buttonUIModel = BannerButtonUIModel(
                buttonText = TextUIModel.Res.FormattedRes(BackgroundType.bannerButtonLabel),
                color = ThemedColor(
                    GameColors.buttonText,
                    GameColors.buttonTextDark,
                ),
                backgroundColor = ThemedColor(
                    GameColors.buttonBackground,
                    GameColors.buttonBackgroundDark,
                ),
            ),
            sliceName = "",
            trackingData = BannerRegularTrackingData(sliceName = "")
        )
    }
}
