/*
 * Builds the hint and optional explanation shown while a grid is being filled. Workers that are
 * looked up by game type compare the grid's counts with the game's minimum numbers. getMention
 * pairs the French hint with a MULTIPLE explanation when the grid qualifies.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNExplanationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNExplanationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.concatSentence
import fr.taltanix.appfdj.common.core.utils.pluralize

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetCombinationModel(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val grid: KNBetGridProxy
): KNBetCombinationModelProtocol {

    /**
     * Both workers come from the DI container with the game type as factory argument, so the
     * resolved instance depends on the game.
     */
    private val betConfigWorker by di.instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType)
    private val betGridWorker by di.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = gameType)
    /**
     * Deferred until first read, which also triggers resolving the config worker.
     */
    private val gameConfigProperties by lazy { betConfigWorker.gameConfig.properties }

    fun getMention(): KNExplanationLabelModelProtocol = KNExplanationLabelModel(getMentionPerGame(), getExplanation())

    private fun getExplanation(): KNBetExplanationEnum? =
        if (grid.valid) {
            // MULTIPLE is returned only for valid grids in the Loto universe, EuroMillions or
            // EuroDreams; invalid grids and other games get null.
            if (gameType.isLotoUniverse() || gameType == KNGameTypeEnum.EUROMILLIONS || gameType == KNGameTypeEnum.EURODREAMS) { KNBetExplanationEnum.MULTIPLE }
            else { null }
        } else { null }

    private fun getMentionPerGame(): String {

        var mention = ""

        // Keno returns a fixed hint before any count or worker call.
        if (gameType == KNGameTypeEnum.KENO) { return "Cochez 2 à 10 numéros" }

        val count = grid.count()
        val minNumbers = gameConfigProperties.minNumbers

        if (betGridWorker.isMultiple(grid)) {
            mention = "Cette grille est un <link>multiple</link>"
        } else if (!betGridWorker.isExactMin(grid) || gameType != KNGameTypeEnum.AMIGO) {
            if (betGridWorker.isExactMin(grid)) {
                mention = "Cochez d'autres numéros pour faire un <link>multiple</link>"
            } else {
                // Lists how many numbers and special numbers are still missing
                mention = "Cochez"

                // Zero or negative differences mean nothing is missing; e.g. a minimum of 5 with 3
                // checked gives 2, and the plural form of the word.
                val numberMissing = minNumbers.numbers - count.numbers
                if (numberMissing >= 1 ) { mention = mention.concatSentence(numberMissing.toString() + " " + "numéro".pluralize(numberMissing > 1)) }

                val specialNumberMissing = minNumbers.specials - count.specials
                // The joining word is only added when both kinds are missing, so a single missing
                // kind reads without it.
                if (numberMissing >= 1 && specialNumberMissing >= 1) { mention = mention.concatSentence("et") }

                if (specialNumberMissing >= 1) {
                    // The special-number name depends on the game; a game matching no branch adds
                    // an empty fragment.
                    val complementarySentence = if (gameType.isLotoUniverse()) { specialNumberMissing.toString() + " N° chance" }
                    else if (gameType == KNGameTypeEnum.EUROMILLIONS) { specialNumberMissing.toString() + " " + "Étoile".pluralize(specialNumberMissing > 1) }
                    else if (gameType == KNGameTypeEnum.EURODREAMS) { specialNumberMissing.toString() + " " + "N°".pluralize(specialNumberMissing > 1) + " Dream" }
                    else { "" }
                    mention = mention.concatSentence(complementarySentence)
                }
            }
        }

        return mention
    }
}
