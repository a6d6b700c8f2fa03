/*
 * Returns two fixed lottery-code explanations as model lists, one for ordinary bets and one for
 * Multichances packs. The pack version adds proportional winnings and a footnote.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetMyMillionExplanationHelper: KNBetMyMillionExplanationHelperProtocol {
    /**
     * Has a title and two bodies but no footer, since this text contains no asterisk.
     */
    override fun getMyMillion(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("My Million"),
            KNExplanationModel.KNBodyModel("Devenez millionnaire si votre code est tiré au sort !\nA chaque tirage, 1 code My Million à 1 million d'euros est tiré au sort."),
            KNExplanationModel.KNBodyModel("Pour toute combinaison simple enregistrée, un code My Million est automatiquement délivré sur votre reçu."),
        )

    /**
     * The footer's asterisk is tied to the "code gagnant*" mark in the body, so edit both
     * together.
     */
    override fun getMyMillionMultichances(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("My Million"),
            KNExplanationModel.KNBodyModel("A chaque tirage, 1 code My Million à 1 million d'euros est tiré au sort.\nPour chaque grille simple enregistrée, un code My Million est automatiquement délivré. Si un pack MultiChances contient le code gagnant*, vous remportez une partie des gains proportionnellement au nombre de parts que vous avez sélectionné."),
            KNExplanationModel.KNFooterModel("* Lors des promotions My Million, plusieurs codes My Million peuvent être tirés au sort."),
        )
}
