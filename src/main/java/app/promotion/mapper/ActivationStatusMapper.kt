/*
 * mapActivationStatus is an exhaustive when over the five activation states. Each button branch
 * takes one colour family, light for the background and dark for the text, except the
 * not-available button, which uses dark highlight text on a light surface. The texts come from
 * PromotionStrings as FormattedRes, and no button has an icon.
 */
package app.promotion.mapper

import app.banner.TextUIModel
import app.mission.ui.ActivationStatus
import app.mission.ui.BottomSheetButtonUiModel
import app.mission.ui.BottomSheetButtonUiModel.StatefulButton
import app.theme2.HighlightThemedColors
import app.theme2.QuaternaryThemedColors
import app.theme2.SecondaryThemedColors
import app.theme2.SurfaceThemedColors
import res.R
import resources.PromotionStrings

/**
 * Builds the activation button of the promotion sheet for each activation state. While the
 * activation runs, the button is the loading animation; only the to-activate and error buttons
 * can be tapped.
 */
class ActivationStatusMapper {

    fun mapActivationStatus(status: ActivationStatus): BottomSheetButtonUiModel = when (status) {
        // Highlight colours; can be tapped.
        ActivationStatus.TO_BE_ACTIVATED -> StatefulButton.ToBeActivated(
            backgroundColor = HighlightThemedColors.light,
            text = TextUIModel.Res.FormattedRes(PromotionStrings.activate),
            icon = null,
            textColor = HighlightThemedColors.dark,
            isClickable = true,
        )
        // Only a background and the raw loading animation resource. This model has no text, icon
        // or clickable flag.
        ActivationStatus.IN_PROGRESS -> BottomSheetButtonUiModel.AnimatedBottomSheetButtonUIModel(
            backgroundColor = HighlightThemedColors.dark,
            resId = R.raw.loading_animation,
        )
        // Quaternary colours. Unlike the in-progress and terminal states, it stays tappable.
        ActivationStatus.TECHNICAL_ERROR -> StatefulButton.Error(
            backgroundColor = QuaternaryThemedColors.light,
            text = TextUIModel.Res.FormattedRes(PromotionStrings.activationError),
            icon = null,
            textColor = QuaternaryThemedColors.dark,
            isClickable = true,
        )
        // Surface background with dark highlight text; not tappable.
        ActivationStatus.OFFER_NOT_AVAILABLE -> StatefulButton.NotAvailable(
            backgroundColor = SurfaceThemedColors.light,
            text = TextUIModel.Res.FormattedRes(PromotionStrings.notAvailable),
            icon = null,
            textColor = HighlightThemedColors.dark,
            isClickable = false,
        )
        // Secondary colours; not tappable, since the promotion is already active.
        ActivationStatus.ACTIVATED -> StatefulButton.Activated(
            backgroundColor = SecondaryThemedColors.light,
            text = TextUIModel.Res.FormattedRes(PromotionStrings.activated),
            icon = null,
            textColor = SecondaryThemedColors.dark,
            isClickable = false,
        )
    }
}
