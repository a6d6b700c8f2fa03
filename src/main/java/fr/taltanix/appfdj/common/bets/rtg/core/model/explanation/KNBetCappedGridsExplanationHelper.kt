/*
 * Returns the partial-registration page, a heading plus one body, for when some combinations were
 * refused because of capping. KNBetExplanationHelper reaches it through CAPPED_GRIDS, whatever the
 * game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetCappedGridsExplanationHelper : KNBetCappedGridsExplanationHelperProtocol {
    /**
     * Builds a new two-entry list on each call. The body states the cap: 35 plays per draw for the
     * same combination of 8, 9 or 10 numbers.
     */
    override fun getIncompleteCappedGrids(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Enregistrement partiel"),
        KNExplanationModel.KNBodyModel(value = "Votre prise de jeu a bien été validée. En revanche, une ou plusieurs " +
                "combinaisons n'ont pas pu être validées pour le(s) tirage(s) à venir pour cause de " +
                "plafonnement : pour chaque tirage, une même combinaison possible à 8, 9 ou 10 numéros ne" +
                " peut pas être jouée plus de 35 fois. Vous n'êtes débité que du montant des grilles " +
                "effectivement validées. ")
    )
}
