package gamerules

import app.banner.RuleUIModel
import app.banner.RulesUIModel
import app.banner.TextUIModel.Res.FormattedRes
import app.betinfo.BetGameLabelProvider
import bet.BetResIds
import bet.display.getDescriptionLabel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class GameRulesSectionMapper(
    private val getGameRulesPathUseCase: BetGameLabelProvider,
) {
    /**
     * Builds one rule per game type in input order; an empty list yields a titled section with no
     * rules.
     */
    fun mapGameRules(
        gameTypes: List<RenroVan>,
    ): RulesUIModel =
        RulesUIModel(
            sectionTitle = FormattedRes(id = BetResIds.gameRulesSectionTitle),
            rulesList = gameTypes.map { gameType ->
                    RuleUIModel(
                        ruleTitle = gameType.getDescriptionLabel(),
                        ruleLink = getGameRulesPathUseCase.gameLabel(gameType),
                    )
                },
        )
}
