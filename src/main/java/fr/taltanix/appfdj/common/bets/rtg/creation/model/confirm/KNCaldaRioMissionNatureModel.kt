/*
 * Builds the Mission Nature block for a bet: a label with the game title and the matching draw
 * dates, an HTML description of the amount the State passes on, and an "En savoir plus" button
 * that routes to a web view. The amount comes from the bet amount worker resolved for this game
 * type. Every exposed value is a getter, so each read recomputes it from the workers and nothing
 * is cached.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.formatWithSeparator
import fr.taltanix.appfdj.common.core.utils.pluralize
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

internal class KNCaldaRioMissionNatureModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy,
    private val matchingDates: List<String>,
) : KNCaldaRioMissionNatureModelProtocol, DIAware {

    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Resolved with the game type as argument, so the worker bound for that game computes the
     * amounts.
     */
    private val betAmountWorker: KNBetAmountWorkerProtocol by instance(arg = gameType)

    /**
     * Weights the base and option amounts per draw separately, then scales by the date count: base
     * 2.0 and options 1.0 over two dates give (0.4866 + 0.1722) × 2 = 1.3176, and an empty date
     * list gives 0.
     */
    private val returnedBet: Double
        get() {
            val amount = betAmountWorker.getAmountPerDrawWithoutOptions(bet) * 0.2433 +
                betAmountWorker.getOptionsAmountPerDraw(bet) * 0.1722

            return amount * matchingDates.size
        }

    override val caldaRioMissionNatureButton: KNValidationLabelModelProtocol
        get() {
            val url = catalogWorker.webviews.missionNature
            return KNValidationLabelModel(
                validationLabelValue = "En savoir plus",
                validationLabelAction = KNCaldaRioAction.KNRouting.KNWebview(KNDeeplinkProxy.KNWebviewProxy(url)),
            )
        }

    override val caldaRioMissionNatureDescription: String
        get() {
            val returnedBetStr = returnedBet.formatDecimal() + " €"
            // 200 or more selects "sont" and the plural "reversé", while 150 keeps "est";
            // returnedBet is recomputed for each use here.
            val isPlural = returnedBet >= 200
            return "<strong>$returnedBetStr</strong> ${if (isPlural) "sont" else "est"} ${
                "reversé".pluralize(
                    moreThanOneElement = isPlural,
                )
            } par l'Etat à l’Office Français de la Biodiversité."
        }

    override val caldaRioMissionNatureLabel: String
        get() {
            val matchingDateStr = matchingDates.formatWithSeparator()
            return "Vous participez au tirage ${gameType.title} Mission Nature du $matchingDateStr"
        }

    companion object
}
