/*
 * Builds the recap for a MultiChances pack bet, which shows no individual grids, grid mention or
 * option, only a pack description and code sections. A worker chosen by the bet's game type turns
 * the bet's multichances value into a pack and a total part count. Each code section comes from a
 * codes model factory fetched from DI with arguments naming the code type, bet, announces and
 * config. Its values are copied into a KNBetRecapCodesModel with a fixed additional mention.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import org.kodein.di.DI
import org.kodein.di.instance

class KNBetRecapMultichancesModelFactory(
    di: DI,
    bet: KNBetPreparationProxy,
    announces: List<KNDrawAnnounceProxy>?,
    betConfig: KNBetStateConfigProxy
) : KNAbstractBetRecapModelFactory(
    di,
    bet,
    announces,
    betConfig
) {

    /**
     * Kodein property delegate keyed by the game type, so the worker is resolved on first access,
     * not at construction.
     */
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol by instance(arg = bet.gameType)

    /**
     * Always empty; the pack is summed up by getBetRecapMultichancesGridsMention instead.
     */
    override fun getBetRecapGrids(): List<KNGridModelProtocol> {
        return emptyList()
    }

    override fun getBetRecapGridsMention(): String? {
        return null
    }

    override fun getBetRecapMultichancesGridsMention(): KNLabelModelProtocol? {
        // A null pack means there is nothing to describe, and the method falls through to return
        // null.
        val pack = betMultichancesWorker.getPack(bet.bet.multichances)
        if (pack != null) {
            val totalGrids = betMultichancesWorker.getTotalParts(bet.bet.multichances)
            // Number and additional counts come from the first description entry only, while the
            // grid count uses description.size; e.g. 3 entries of 7 numbers and 2 additional with
            // totalBoards 63 give "3 grilles multiples - 7 numéros et 2 … - soit 63 grilles
            // simples".
            val numberOfAdditional = pack.description.first().numberOfAdditional
            return KNLabelModel(
                "Pack MultiChances ${gameType.title} $totalGrids parts",
                "${pack.description.size} grilles multiples - ${pack.description.first().numberOfNumber} numéros et $numberOfAdditional ${KNStringHelper.getAdditionnalNumbersMention(
                    gameType,
                    numberOfAdditional > 1
                )} - soit ${pack.totalBoards} grilles simples"
            )
        }
        return null
    }

    /**
     * The My Million section exists only for EUROMILLIONS; every other game gets null.
     */
    override fun getBetRecapMyMillionCodes(): KNBetRecapCodesModelProtocol? {
        if (this.gameType == KNGameTypeEnum.EUROMILLIONS) {
            val args = KNBetRecapMultichancesCodesModelFactory.KNArgs(
                gameType = gameType,
                codeType = KNCodeTypeEnum.MY_MILLION,
                bet = bet.bet,
                announces = announces,
                betConfig = betConfig
            )

            // Local delegate, resolved from DI with these arguments when first read.
            val codesModelFactory: KNBetRecapMultichancesCodesModelFactoryProtocol by di.instance(arg = args)
            // Returned even when the factory's mention is empty, unlike the raffle section.
            return KNBetRecapCodesModel(
                gameType = codesModelFactory.betCodesGameType,
                codeType = codesModelFactory.betCodesType,
                _betCodesMention = codesModelFactory.betCodesMention,
                _betCodesExplanation = codesModelFactory.betCodesExplanation,
                _betRecapCodesAdditionalMention = "Les grilles des Packs MultiChances sont générées aléatoirement avec Système Flash®. Vous pourrez consulter l'ensemble des grilles et codes de votre Pack après la validation de votre prise de jeu."
            )
        }
        return null
    }

    override fun getBetRecapOption(): KNBetPreparationOptionModelProtocol? {
        return null
    }

    override fun getBetRecapRaffleCodes(): KNBetRecapCodesModelProtocol? {
        // Raffle codes apply to EuroMillions and to any Loto-universe game.
        if ((gameType == KNGameTypeEnum.EUROMILLIONS) || (gameType.isLotoUniverse())) {
            val args = KNBetRecapMultichancesCodesModelFactory.KNArgs(
                gameType = this.gameType,
                codeType = KNCodeTypeEnum.RAFFLE,
                bet = bet.bet,
                announces = announces,
                betConfig = betConfig
            )

            val codesModelFactory: KNBetRecapMultichancesCodesModelFactoryProtocol by di.instance(arg = args)
            val betCodesMention = codesModelFactory.betCodesMention
            // An empty mention means no raffle section, so null is returned instead of an empty
            // model.
            if (betCodesMention.isNotEmpty()) {
                return KNBetRecapCodesModel(
                    gameType = codesModelFactory.betCodesGameType,
                    codeType = codesModelFactory.betCodesType,
                    _betCodesMention = betCodesMention,
                    _betCodesExplanation = codesModelFactory.betCodesExplanation,
                    _betRecapCodesAdditionalMention = "Les grilles des Packs MultiChances sont générées aléatoirement avec Système Flash®. Vous pourrez consulter l'ensemble des grilles et codes de votre Pack après la validation de votre prise de jeu."
                )
            }
        }
        return null
    }
}
