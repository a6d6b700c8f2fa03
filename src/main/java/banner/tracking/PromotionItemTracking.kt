package banner.tracking

import app.mission.ui.PromotionItem
import app.util.toTrackingName
import promotion.mission.ui.documentLabel

/**
 * The kind of certification a sticky banner asks for, as the tracking names it ("code", "pi",
 * "adresse"); empty when the document kind is unknown.
 */
fun PromotionItem.Certification.toTrackingType(): String =
    certification.gameData.type.documentLabel(certification.gameData.documentType)

/**
 * The label of a sticky banner in the tracking: "certification::<kind>" for a certification,
 * "<promotion type>::<promotion name>" for a promotion.
 */
fun PromotionItem.toTrackingLabel(): String = when (this) {
    is PromotionItem.Certification -> "certification::${toTrackingType()}"
    is PromotionItem.Promotion -> "${trackingData?.type.orEmpty()}::${name.toTrackingName()}"
}
