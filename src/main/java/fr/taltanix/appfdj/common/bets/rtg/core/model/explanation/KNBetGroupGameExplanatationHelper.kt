/*
 * Builds the group-game page: a heading, a subtitle and one body about sharing stakes among 2 to
 * 10 players. It builds a new list on each call, does not depend on the game type and is reached
 * through GROUP_GAME.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetGroupGameExplanatationHelper : KNBetGroupGameExplanatationHelperProtocol {
    override fun getGroupGame(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Jeu en groupe"),
        KNExplanationModel.KNH2Model(value = "Partagez le plaisir de jouer !"),
        KNExplanationModel.KNBodyModel(value = "Mutualisez vos mises avec vos proches (de 2 à 10 joueurs) et obtenez " +
                "chacun un reçu de jeu ! Vous avez simplement à régler dans le point de vente de votre choix. " +
                "Chaque reçu représente une part identique des gains potentiels de la prise de jeu.")
    )
}
