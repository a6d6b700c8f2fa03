/*
 * Turns a DaldeRel game sheet into its UI model. Header fields are copied across, and the injected
 * ReplayCardFactory builds the replay sticky card. Legals become dynamic strings. Web rules and
 * pdvRules become title/uri rule items.
 */
package app.dalderel.mapper

import app.bet.mapper.ReplayCardFactory
import app.banner.TextUIModel
import app.game.sheet.DaldeRel
import bet.ui.model.BetIllikoHeaderUiModel
import dalderel.DaldeRelUiModel

class DaldeRelModelMapper(private val replayStickyModelMapper: ReplayCardFactory) {

    /**
     * legals stays null when the sheet has none, while webRules and pdvRules are mapped without a
     * null check. Both rule lists keep their source order.
     */
    fun toDaldeRelModel(daldeRel: DaldeRel): DaldeRelUiModel =
        DaldeRelUiModel(
            header = BetIllikoHeaderUiModel(
                logoUrl = daldeRel.logoUrl,
                gameLogoUrl = daldeRel.gameLogoUrl,
                imageUrl = daldeRel.imageUrl,
                isExclusWeb = daldeRel.exclusWeb
            ),
            replaySticky = replayStickyModelMapper.createDaldeRelCard(daldeRel),
            legals = daldeRel.legals?.map { element ->
                TextUIModel.DynamicString(element)
            },
            webRules = daldeRel.webRules.map { rule ->
                DaldeRelUiModel.RuleUiModel(
                    title = rule.title,
                    uri = rule.uri
                )
            },
            retailRules = daldeRel.pdvRules.map { rule ->
                DaldeRelUiModel.RuleUiModel(
                    title = rule.title,
                    uri = rule.uri
                )
            }
        )
}
