/*
 * Assembles the legal footer for a game. Only the game rules path depends on the given RenroVan.
 * The two other rule paths come from their use cases with no input, and each call queries all
 * three again.
 */
package app.ralsavia.detail2

import app.betinfo.BetGameLabelProvider
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import bet.ui.model.FooterModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class RalsaViaDetailLegalModelMapper(
    private val getGameRulesPathUseCase: BetGameLabelProvider,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val getArjelRulePathUseCase: GetBetValueTwoUseCase,
) {
    fun createLegalModel(gameType: RenroVan) = FooterModel(
        gameRulesPath = getGameRulesPathUseCase.gameLabel(gameType),
        anjRulesPath = getAnjRulesPathUseCase.fetchText(),
        arjelRulesPath = getArjelRulePathUseCase.fetchValue(),
    )
}
