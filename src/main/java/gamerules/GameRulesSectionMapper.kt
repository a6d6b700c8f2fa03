/*
 * Builds the game-rules section: a fixed title plus one rule per game type, in input order, each
 * pairing the type's description label with what BetGameLabelProvider.gameLabel returns as its
 * URL.
 */
package gamerules

import app.banner.RuleUIModel
import app.banner.RulesUIModel
import app.banner.TextUIModel.Res.FormattedRes
import app.betinfo.BetGameLabelProvider
import bet.BetResIds
import bet.display.descriptionLabel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class GameRulesSectionMapper(
    private val getGameRulesPathUseCase: BetGameLabelProvider,
) {
    /**
     * An empty list still yields the title, with no rules.
     */
    fun mapGameRules(
        gameTypes: List<RenroVan>,
    ): RulesUIModel =
        RulesUIModel(
            title = FormattedRes(id = BetResIds.gameRulesSectionTitle),
            rules = gameTypes.map { gameType ->
                    RuleUIModel(
                        text = gameType.descriptionLabel,
                        url = getGameRulesPathUseCase.gameLabel(gameType),
                    )
                },
        )
}
