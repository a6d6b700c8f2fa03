package app.mapper

import details.DetailsStrings
import fr.taltanix.appfdj.common.bets.details.data.proxy.KNMineTiaTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNPlaySummaryModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.PlayModel

/**
 * Only ABO_PLUS has its own colour. Every other details type uses the default colour.
 */
private fun KNMineTiaTypeEnum.toDetailsLabelRes(): Int =
    when (this) {
        KNMineTiaTypeEnum.ABO_PLUS -> DetailsStrings.jalvaRelLabel
        else -> DetailsStrings.defaultLabel
    }

/**
 * backgroundColor stays null when no details type is given.
 */
fun KNPlaySummaryModelProtocol.toPlayModel(detailsType: KNMineTiaTypeEnum? = null): PlayModel {
    return PlayModel(
        description = playSummaryDescription,
        launch = playSummaryLaunch?.validationLabelValue,
        iconUri = playSummaryThumbnailUri,
        title = playSummaryTitle,
        data = playSummaryLaunch?.validationLabelAction,
        backgroundColor = detailsType?.toDetailsLabelRes()
    )
}
