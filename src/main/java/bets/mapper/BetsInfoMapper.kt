package bets.mapper

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol
import fr.taltanix.apps.maitre.common.model.MoreInfoLabelModel
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import fr.taltanix.apps.maitre.common.model.MoreInfoSectionModel

/**
 * Sections and their labels keep the order of the bets info summary.
 */
fun KNSectionsGroupModelProtocol.toMoreInfoModel(): MoreInfoModel = MoreInfoModel(
    title = sectionsGroupTitle,
    sections = sectionsGroupItems.map { it.toMoreInfoSectionModel() }
)

private fun KNSectionModelProtocol.toMoreInfoSectionModel(): MoreInfoSectionModel = MoreInfoSectionModel(
    mention = sectionMention,
    labels = sectionItems.map { it.toMoreInfoLabelModel() }
)

/**
 * The source label carries no emphasis flag, so every row uses the regular font.
 */
private fun KNLabelModelProtocol.toMoreInfoLabelModel(): MoreInfoLabelModel = MoreInfoLabelModel(
    label = labelTitle,
    value = labelValue,
    annotation = labelAnnotation,
    bold = false
)
