/*
 * Builds the rules footer for the chosen games. A single game gets its own rules link from the
 * label provider plus the two shared rule values. Any other count, including an empty list, throws
 * before the footer is built.
 */
package app.bet.display

import app.banner.TextUIModel as LocalizedText
import app.betinfo.BetGameLabelProvider
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import bet.BetResIds
import bet.ui.model.RecapFooterUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class RulesPageFactory(
    private val getGameRulesPathUseCase: BetGameLabelProvider,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val getArjelRulePathUseCase: GetBetValueTwoUseCase,
) {

    fun createRulesPage(gameType: List<RenroVan>): RecapFooterUIModel {
        val rulePrefix = if (gameType.size == 1) {
            LocalizedText.Res.FormattedRes(BetResIds.rulesSingleGame)
        } else {
            LocalizedText.Res.FormattedRes(BetResIds.rulesMultiGame)
        }
        val links = if (gameType.size == 1) {
            // single() cannot throw here, because this branch runs only when the size is exactly
            // 1.
            listOf(getGameRulesPathUseCase.gameLabel(gameType.single()))
        } else throw Exception("Règlements multijeux à venir")

        return RecapFooterUIModel(
            ruleTitle = rulePrefix,
            gameRulesPath = links,
            anjRulesPath = getAnjRulesPathUseCase.fetchText(),
            arjelRulesPath = getArjelRulePathUseCase.fetchValue(),
        )
    }
}
