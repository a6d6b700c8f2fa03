package app.dalderel.mapper

import fr.taltanix.appfdj.common.core.model.common.KNLabelRuleModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.LegalsModel
import fr.taltanix.apps.maitre.dalderel.model.LinkModel

/**
 * Always a two-entry list, web first. A missing rule leaves null in its slot instead of being
 * dropped.
 */
internal fun KNDaldeRelModelProtocol.toLegalsModel(): LegalsModel =
    LegalsModel(
        listOf(
            daldeRelWebRules?.toLinkModel(),
            daldeRelRetailRules?.toLinkModel()
        ), daldeRelMentions
    )

private fun KNLabelRuleModelProtocol.toLinkModel(): LinkModel =
    LinkModel(value = value, uri = uri)
