package app.mapper

import details.DetailsStrings
import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.PlayModel

/**
 * Only ABO_PLUS has its own label. Every other details type uses the default label.
 */
private fun KNMineTiaTypeEnum.toDetailsLabelRes(): Int =
    when (this) {
        KNMineTiaTypeEnum.ABO_PLUS -> DetailsStrings.jalvaRelLabel
        else -> DetailsStrings.defaultLabel
    }

/**
 * extraInfoLabelRes stays null when no details type is given.
 */
fun KNPlaySummaryModelProtocol.toPlayModel(detailsType: KNMineTiaTypeEnum? = null): PlayModel {
    return PlayModel(
        summary = playSummaryDescription,
        validationLabel = playSummaryLaunch?.validationLabelValue,
        thumbnailUri = playSummaryThumbnailUri,
        title = playSummaryTitle,
        extraInfoAction = playSummaryLaunch?.validationLabelAction,
        extraInfoLabelRes = detailsType?.toDetailsLabelRes()
    )
}
