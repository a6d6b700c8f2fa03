/*
 * Builds the multiple-grid explanation for one game type: a title, two bodies, a table subtitle
 * and an image. Three private helpers map the game type to the minimum extra-ball selection, the
 * extra balls in the worked example and that example's stake. getMultiple splices those strings,
 * plus KNStringHelper.getAdditionnalNumbersMention, into the body text.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetMultipleExplanationHelper : KNBetMultipleExplanationHelperProtocol {

    /**
     * Gives the extra balls in the worked example, which is inserted twice in the second body.
     * EUROMILLIONS is tested before the Loto universe, and other types get an empty string.
     */
    private fun getExampleSpecial(gameType: KNGameTypeEnum): String {
        return if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            "3 étoiles"
        } else {
            if (gameType.isLotoUniverse()) {
                "2 N°Chance"
            } else {
                ""
            }
        }
    }

    /**
     * Gives the smallest extra-ball selection a multiple needs, ending the first body sentence. It
     * uses the same branch order and empty fallback as getExampleSpecial.
     */
    private fun getMinSpecial(gameType: KNGameTypeEnum): String {
        return if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            "2 étoiles"
        } else {
            if (gameType.isLotoUniverse()) {
                "1 N°Chance"
            } else {
                ""
            }
        }
    }

    /**
     * Gives the stake for the 12 simple grids in the example, matched on exact enum constants. For
     * LOTO, 12 × 2,20 € = 26,40 €; for SUPER_LOTO, 12 × 3 € = 36 €; for LOTO_NOEL, 12 × 5 € = 60
     * €.
     */
    private fun getMultipleAmount(gameType: KNGameTypeEnum): String {
        return when(gameType) {
            KNGameTypeEnum.EUROMILLIONS -> "45"
            KNGameTypeEnum.LOTO -> "26,40"
            KNGameTypeEnum.SUPER_LOTO -> "36"
            KNGameTypeEnum.LOTO_NOEL -> "60"
            else -> ""
        }
    }


    /**
     * The second body puts inline strong tags around the example figures. Its count of 12 simple
     * grids is literal text rather than helper output, so it is the same for every game type.
     */
    override fun getMultiple(gameType: KNGameTypeEnum): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Qu'est ce qu'un multiple ?"),
            KNExplanationModel.KNBodyModel("Un multiple est une grille simple composée de plus de 5 numéros et de ${getMinSpecial(
                gameType
            )}"),
            KNExplanationModel.KNBodyModel("Une grille multiple correspond à toutes les grilles simples possibles avec les numéros et ${
                KNStringHelper.getAdditionnalNumbersMention(
                    gameType,
                    true
                )
            } que vous avez sélectionnés.\nPar exemple si vous cochez <strong>6 numéros</strong> et <strong>${
                getExampleSpecial(
                    gameType
                )
            }</strong>, vous jouez l'équivalent de <strong>12 grilles simples</strong> (avec toutes les combinaisons possibles de 6 numéros et ${
                getExampleSpecial(
                    gameType
                )
            } séléctionnés). Le montant de votre prise de jeux est alors de <strong>${
                getMultipleAmount(
                    gameType
                )
            } euros</strong>."),
            KNExplanationModel.KNH2Model("Tableau des multiples"),
            KNExplanationModel.KNImageModel(KNBetExplanationImageEnum.MULTIPLE)
        )
}
