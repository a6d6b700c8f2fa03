/*
 * Returns the fixed Joker+ explanation as a list of explanation models. The list is rebuilt from
 * literal text on every call and takes no game-type input.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetJokerPlusExplanationHelper: KNBetJokerPlusExplanationHelperProtocol {
    /**
     * The entries run title, subtitle, body, subtitle, body, footer. The footer's asterisk
     * explains the asterisks in the first subtitle and body, so edit those three together.
     */
    override fun getJokerPlus(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Joker+®"),
            KNExplanationModel.KNH2Model("Jouez 1 ou 2 jeux et gagnez jusqu'à 500 000 €* !"),
            KNExplanationModel.KNBodyModel("A chaque tirage, une combinaison de 7 n° est tirée au sort.\nVous gagnez 500 000 € si vous avez les 7 bons numéros dans l'ordre*.\nSi vous avez le premier ou le dernier numéro, c'est déjà gagné !"),
            KNExplanationModel.KNH2Model("1 chance sur 2 de gagner en cochant l'option « + ou – 1 » !"),
            KNExplanationModel.KNBodyModel("Elle vous permet d'ajouter ou de soustraire 1 à l'un des 7 numéros de votre jeu Joker+® après le tirage. Votre mise par jeu est alors multipliée par 2."),
            KNExplanationModel.KNFooterModel("* Pour une mise de 2 euros, sans l'application de l'option « + ou -1 ».")
        )
}
