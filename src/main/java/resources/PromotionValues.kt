package resources

import app.banner.TextUIModel

/**
 * Fixed texts of the promotion sheet.
 */
object PromotionValues {

    /** Shown under the participation section. */
    val participationAdditionalInfo: TextUIModel =
        TextUIModel.Res.FormattedRes(PromotionStrings.participationAdditionalInfo)
}
