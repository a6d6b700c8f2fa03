/*
 * Builds the display models for an opened multi-grid bet pack from the pack proxy, the
 * subscription proxy and the game's bet configuration. The config is read lazily, only when the
 * grids detail asks for the maximum number of specials. The other getters derive their text from
 * the pack's description, board totals, parts and selection state. The play button model also
 * depends on the subscription's duration and period checks.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.periodsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.totalAmount
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import org.kodein.di.DI
import org.kodein.di.instance

class KNBetPackOpenModel(
    di: DI,
    private val gameType: KNGameTypeEnum,
    val pack: KNBetPackMultichancesProxy,
    private val subscription: KNBetSubscriptionProxy
) : KNBetPackOpenModelProtocol {

    /**
     * Resolved through Kodein with the game type as the factory argument; the delegate fetches it
     * on first access.
     */
    private val betConfigWorker: KNBetConfigWorkerProtocol by di.instance(arg = gameType)
    /**
     * Lazy, so the game config is read only when getBetPackOpenGridsDetail first needs
     * maxNumbers.specials.
     */
    private val gameConfigProperties: KNBetProperties by lazy { betConfigWorker.gameConfig.properties }

    override fun getBetPackOpenGridsDetail(): KNLabelModelProtocol {
        // The prefix is used only when the pack covers every special number; other game types get
        // an empty prefix.
        val udEprefix = when {
            gameType == KNGameTypeEnum.EUROMILLIONS -> "TOUTES"
            gameType.isLotoUniverse() -> "TOUS"
            else -> ""
        }
        // Reads only the first description entry, so all grids are taken to share its shape, and
        // an empty description makes first() throw. For example, with EUROMILLIONS and 2 maximum
        // specials, 2 additional gives "TOUTES les", while 1 additional gives "1".
        val nsEnumPref = if (pack.description.first().numberOfAdditional == gameConfigProperties.maxNumbers.specials) {
            udEprefix.plus(" les")
        } else {
            pack.description.first().numberOfAdditional.toString()
        }
        return KNLabelModel(
            titleStr = "Pack de ${pack.description.count()} grilles multiples",
            valueStr = "avec ${pack.description.first().numberOfNumber} numéros et $nsEnumPref " + KNStringHelper.getAdditionnalNumbersMention(
                gameType,
                true
            )
        )
    }

    override fun getBetPackOpenNbGrids(): KNBetMultichancesPackGridsModelProtocol {
        // Both the simple-grid count and the code count come from totalBoards, so they always show
        // the same number.
        return KNBetMultichancesPackGridsModel(
            title = "Soit l'équivalent de",
            nbSimpleGridsValue = pack.totalBoards,
            nbCodesValue = pack.totalBoards,
            nbCodesSuffix = "Codes ${KNStringHelper.getCodesMention(gameType)}"
        )
    }

    override fun getBetPackOpenParts(): List<KNBetPartModelProtocol> {
        // Each part is wrapped with the pack-wide partAmount, so its displayed amount scales with
        // its own value.
        return pack.parts.map { KNBetPartModel(it, pack.partAmount) }
    }

    override fun getBetPackOpenPartsDetail(): KNLabelModelProtocol {
        return KNLabelModel(
            titleStr = "${pack.totalParts} parts dans ce pack",
            valueStr = "Choisissez votre nombre de parts"
        )
    }

    override fun getBetPackOpenPartsDetailExplanation(): KNBetExplanationEnum {
        return KNBetExplanationEnum.MULTICHANCES
    }

    override fun getBetPackOpenPlay(): KNValidationLabelModelProtocol {
        // With no selected part, the button is labelled "Jouer" with the flag set to true and no
        // action. With a selection, it shows the pack total and stays clickable only if both
        // subscription checks pass.
        return with(pack.parts.filter { it.selected }) {
            when {
                isNotEmpty() -> {
                    // Durations are checked first; periodsValid runs only when durations pass,
                    // because && short-circuits.
                    val isValid = subscription.durationsValid() && subscription.periodsValid(gameType)
                    val action = if (isValid) {
                        KNBetAction.KNPlayButtonAction.Click
                    } else {
                        null
                    }

                    KNValidationLabelModel(
                        "Jouer " + pack.totalAmount().toStringOrZero(),
                        !isValid,
                        validationLabelAction = action
                    )
                }
                else -> {
                    KNValidationLabelModel("Jouer", true)
                }
            }
        }
    }

    override fun getBetPackOpenSelection(): KNLabelModelProtocol {
        // Only the first selected part's value is shown, and 0 is shown when none is selected.
        // pluralize receives nbPart > 1, so the counts 0 and 1 stay singular.
        val nbPart = pack.parts.firstOrNull { it.selected }?.value ?: 0
        return KNLabelModel(
            titleStr = "Vous avez sélectionné",
            valueStr = "$nbPart part".pluralize(nbPart > 1) + " parmi ${pack.totalParts}"
        )
    }
}
