/*
 * Routes a requested explanation and game type to the helper that builds that page. getExplanation
 * switches on the explanation constant. Pages that don't depend on the game go straight to a
 * helper, while the subscription and raffle pages go through private methods that pick a variant
 * by game type. A game type with no variant gets an empty list rather than an error. The class
 * holds only its injected helpers and no mutable state.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetExplanationHelper(
        private val betAboExplanationHelper: KNBetAboExplanationHelperProtocol,
        private val betCappedGridsExplanationHelper: KNBetCappedGridsExplanationHelperProtocol,
        private val betGroupGameExplanationHelper: KNBetGroupGameExplanatationHelperProtocol,
        private val betJokerPlusExplanationHelper: KNBetJokerPlusExplanationHelperProtocol,
        private val betMultichancesExplanationHelper: KNBetMultichancesExplanationHelperProtocol,
        private val betMultipleExplanationHelper: KNBetMultipleExplanationHelperProtocol,
        private val betMyMillionExplanationHelper: KNBetMyMillionExplanationHelperProtocol,
        private val betOptionExplanationHelper: KNBetOptionExplanationHelperProtocol,
        private val betRaffleExplanationHelper: KNBetRaffleExplanationHelperProtocol,
        private val betShakeNFlashexplanationHelper: KNBetShakeNFlashExplanationHelperProtocol
) : KNBetExplanationHelperProtocol {

    /**
     * Loto-universe types and EuroMillions share the generic page with its ABO+ section, and Keno
     * gets its own page. Any other type returns an empty list.
     */
    private fun aboDuration(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        return when {
            gameType.isLotoUniverse() || gameType == KNGameTypeEnum.EUROMILLIONS -> betAboExplanationHelper.getAboDuration()
            gameType == KNGameTypeEnum.KENO -> betAboExplanationHelper.getAboDurationKeno()
            else -> listOf()
        }
    }

    private fun aboPeriod(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        // when takes the first matching branch, so EUROMILLIONS gets its own page here whatever
        // isLotoUniverse returns for it.
        return when {
            gameType == KNGameTypeEnum.EUROMILLIONS -> betAboExplanationHelper.getAboPeriodEuromillions()
            gameType.isLotoUniverse() -> betAboExplanationHelper.getAboPeriodLoto()
            gameType == KNGameTypeEnum.KENO -> betAboExplanationHelper.getAboPeriodKeno()
            else -> listOf()
        }
    }

    /**
     * There is no Keno branch, so Keno gets an empty list. The Loto variant receives the game
     * type; the EuroMillions one does not.
     */
    private fun raffle(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        return when {
            gameType == KNGameTypeEnum.EUROMILLIONS -> betRaffleExplanationHelper.getRaffleEuromillions()
            gameType.isLotoUniverse() -> betRaffleExplanationHelper.getRaffleLoto(gameType)
            else -> listOf()
        }
    }

    /**
     * Same shape as raffle: EuroMillions first, then the Loto universe with the game type, and an
     * empty list otherwise.
     */
    private fun raffleMultichances(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        return when {
            gameType == KNGameTypeEnum.EUROMILLIONS -> betRaffleExplanationHelper.getRaffleMultichancesEuromillions()
            gameType.isLotoUniverse() -> betRaffleExplanationHelper.getRaffleMultichancesLoto(gameType)
            else -> listOf()
        }
    }

    /**
     * The when has no else, so it must cover every KNBetExplanationEnum constant. gameType reaches
     * only the branches whose page varies with the game; the others ignore it.
     */
    override fun getExplanation(explanation: KNBetExplanationEnum, gameType: KNGameTypeEnum): List<KNExplanationModel> {
        return when(explanation) {
            KNBetExplanationEnum.CAPPED_GRIDS -> betCappedGridsExplanationHelper.getIncompleteCappedGrids()
            KNBetExplanationEnum.STAR_PLUS -> betOptionExplanationHelper.getStarPlus()
            KNBetExplanationEnum.MULTIPLIER -> betOptionExplanationHelper.getMultiplier()
            KNBetExplanationEnum.SECOND_DRAW -> betOptionExplanationHelper.getSecondDraw()
            KNBetExplanationEnum.MY_MILLION -> betMyMillionExplanationHelper.getMyMillion()
            KNBetExplanationEnum.MY_MILLION_MULTICHANCES -> betMyMillionExplanationHelper.getMyMillionMultichances()
            KNBetExplanationEnum.ABO_PERIOD -> aboPeriod(gameType)
            KNBetExplanationEnum.ABO_DURATION -> aboDuration(gameType)
            KNBetExplanationEnum.RAFFLE -> raffle(gameType)
            KNBetExplanationEnum.RAFFLE_MULTICHANCES -> raffleMultichances(gameType)
            KNBetExplanationEnum.MULTIPLE -> betMultipleExplanationHelper.getMultiple(gameType)
            // Passes gameType through unchecked; getJalvaRel itself decides whether to add the
            // extra codes line and the LOTO footer mention.
            KNBetExplanationEnum.ABO_PLUS -> betAboExplanationHelper.getJalvaRel(gameType)
            KNBetExplanationEnum.MULTICHANCES -> betMultichancesExplanationHelper.getMultichances()
            KNBetExplanationEnum.MULTICHANCES_HOW_IT_WORKS -> betMultichancesExplanationHelper.getMultichancesHowItWorks(gameType)
            KNBetExplanationEnum.JOKER_PLUS -> betJokerPlusExplanationHelper.getJokerPlus()
            KNBetExplanationEnum.GROUP_GAME -> betGroupGameExplanationHelper.getGroupGame()
            KNBetExplanationEnum.SHAKE_N_FLASH -> betShakeNFlashexplanationHelper.getShakeNFlash()
        }
    }
}
