package app.action

import androidx.compose.ui.graphics.Color
import app.banner.BannerSliceModel
import app.banner.TextUIModel
import app.jalromex.WelriLiaUIModel
import bet.ui.model.RecapFooterUIModel

/**
 * Every flag defaults to false and both cross-sell lists to empty, so callers set only what
 * applies; welriLia and footer have no default.
 */
data class ConfirmUIModel(
    val shapeEffectPendingBackgroundResId: Int,
    val shapeEffectValidationBackgroundResId: Int,
    val gradientStartColor: Color,
    val gradientEndColor: Color,
    val nextDrawDate: TextUIModel?,
    val isTerminated: Boolean = false,
    val isValidated: Boolean = false,
    val isInWelriLia: Boolean = false,
    val isUnlimited: Boolean = false,
    /** The validated screen shows its short fixed texts and no history button. */
    val isSimplified: Boolean = false,
    val welriLia: WelriLiaUIModel,
    val footer: RecapFooterUIModel,
    val welriLiaCrossSell: List<BannerSliceModel> = emptyList(),
    val confirmCrossSell: List<BannerSliceModel> = emptyList(),
    val legalMentions: TextUIModel? = null,
)
