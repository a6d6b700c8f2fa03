/*
 * Assembles the confirmation screen model from the screen parameter. Games whose isSuccess is
 * false count as errors. Any error switches the greeting to the partial-success message, drops the
 * success note and adds an alert built by ConfirmAlertModelMapper. The legal notice and the rule
 * paths are fetched from their use cases each time a model is built.
 */
package obvodor

import app.banner.GreetingUIModel as GreetingUiModel
import app.banner.TextUIModel
import app.bets.confirm.ObvoDorUIModel
import bet.BetResIds
import bet.LottieResIds
import bet.ui.model.FooterModel
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import app.betinfo.GetMentionUseCase
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter

class ObvoDorScreenBuilder(
    private val getBetMentionsUseCase: GetMentionUseCase,
    private val getArjelRulePathUseCase: GetBetValueTwoUseCase,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val confirmAlertModelMapper: ConfirmAlertModelMapper
) {

    fun createScreenModel(parameter: ObvoDorScreenParameter): ObvoDorUIModel {
        // Errors keep the order of parameter.bets, so the alert lists failed games in pack order.
        val errors = parameter.bets.filterNot { it.isSuccess }
        val hasError = errors.isNotEmpty()
        val greetingMessage = if (hasError) {
            TextUIModel.Res.FormattedRes(BetResIds.confirmPartialSuccessMessage)
        } else {
            TextUIModel.Res.FormattedRes(BetResIds.confirmSuccessMessage)
        }
        // warning and alert exclude each other: with errors there is an alert and no warning, and
        // without errors there is a warning and no alert.
        return ObvoDorUIModel(
            headerTitle = TextUIModel.Res.FormattedRes(BetResIds.confirmTitle),
            // Greeting
            greeting = GreetingUiModel(
                title = TextUIModel.Res.FormattedRes(BetResIds.confirmGreetingTitle),
                message = greetingMessage,
                lottieResId = LottieResIds.greeting
            ),
            warning = if (hasError) null else TextUIModel.Res.FormattedRes(BetResIds.confirmSuccessNote),
            // Alert
            alert = if (hasError) {
                // This branch runs only when errors is non-empty, so the mapper never gets an
                // empty list from here. A single failed game produces the single-game message.
                confirmAlertModelMapper.toAlertModel(errors.map { it.gameType })
            } else {
                null
            },
            textButton = TextUIModel.Res.FormattedRes(BetResIds.confirmButton),
            legalNotice = TextUIModel.DynamicString(getBetMentionsUseCase.getMention().recap),
            footer = FooterModel(
                gameRulesPath = "",
                anjRulesPath = getAnjRulesPathUseCase.fetchText(),
                arjelRulesPath = getArjelRulePathUseCase.fetchValue()
            )
        )
    }
}
