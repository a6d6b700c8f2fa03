package app.dalderel.mapper

import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.LegalsModel
import fr.taltanix.apps.maitre.dalderel.model.LinkModel

/**
 * Web rules first, then retail rules; a missing rule is left out of the list.
 */
internal fun KNDaldeRelModelProtocol.toLegalsModel(): LegalsModel =
    LegalsModel(
        listOfNotNull(
            daldeRelWebRules?.toLinkModel(),
            daldeRelRetailRules?.toLinkModel()
        ), daldeRelMentions
    )

private fun KNLabelRuleModelProtocol.toLinkModel(): LinkModel =
    LinkModel(label = value, uri = uri)
