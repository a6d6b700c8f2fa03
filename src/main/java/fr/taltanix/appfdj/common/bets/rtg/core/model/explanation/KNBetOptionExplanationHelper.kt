/*
 * Provides fixed explanations of three bet options (multiplier, second draw and getStarPlus), each
 * as a title followed by bodies. Two of them end with a footer whose asterisk points back into
 * their text. None takes a game type, and each call builds a new list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

class KNBetOptionExplanationHelper: KNBetOptionExplanationHelperProtocol {
    /**
     * Multiplier option: a subtitle and one body, with no footnote.
     */
    override fun getMultiplier(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Option de jeu multiplicateur"),
            KNExplanationModel.KNH2Model("Lors de chaque tirage Keno, un N° multiplicateur est tiré au sort"),
            KNExplanationModel.KNBodyModel("En choisissant l'option multiplicateur, vos gains sont automatiquement multipliés par le N° multiplicateur tiré au sort : x2, x3 ou même x5. Votre mise par grille est alors doublée.")
        )

    /**
     * Second-draw option: the footer qualifies the amount marked "minimum*" in the second body.
     */
    override fun getSecondDraw(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Option de jeu 2nd tirage"),
            KNExplanationModel.KNBodyModel("Avec l'Option 2nd tirage, boostez vos gains ! Le jeu optionnel 2nd tirage prévoit un tirage indépendant de 5 numéros tirés au sort parmi 49."),
            KNExplanationModel.KNBodyModel("Il existe 4 rangs de gains. Pour remporter la somme de 100 000 € minimum*, les 5 numéros de votre grille Loto® hors N° Chance doivent être tirés au sort. Gagnez dès deux bons numéros (gain de 3 €)."),
            KNExplanationModel.KNFooterModel("* Montant minimum à partager au rang 1")
        )

    /**
     * getStarPlus is the only method in these files that uses KNH3Model. The asterisk in that
     * heading is explained by the footer's comparison of 1 in 3,8 against 1 in 13.
     */
    override fun getStarPlus(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Option Étoile+"),
            KNExplanationModel.KNH3Model("Plus d'1 chance sur 4 de gagner !*"),
            KNExplanationModel.KNBodyModel("Pour jouer, activez l'option de jeu Étoile+ dans votre grille EuroMillions (1 € supplémentaire par combinaison simple enregistrée)"),
            KNExplanationModel.KNBodyModel("Vous remportez un gain additionnel Étoile+ si :\n- Vous avez 0 bon numéro à EuroMillions mais 1 ou 2 bonne(s) Étoile(s)\n- Vous avez gagné à EuroMillions (à l'exclusion du rang 1) et que votre combinaison comporte 1 ou 2 bonne(s) Étoile(s)"),
            KNExplanationModel.KNFooterModel("* 1 chance sur 3,8 pour une grille EuroMillions associée à Étoile+, contre 1 chance sur 13 pour une grille EuroMillions sans Étoile+.")
        )
}
