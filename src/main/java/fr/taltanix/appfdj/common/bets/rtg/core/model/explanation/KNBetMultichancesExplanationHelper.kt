/*
 * Builds the Multichances explanation content as lists of explanation models: a fixed introduction
 * and a longer how-it-works guide whose text depends on the game type. Three private helpers turn
 * a KNGameTypeEnum into text fragments: the largest multiple-grid selection, a worked
 * multiple-grid equivalence and a priced pack example. getMultichancesHowItWorks interpolates
 * these, together with KNStringHelper.getCodesMention, into its body strings. No state is kept,
 * and each call rebuilds its list from the argument alone.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

/**
 * Stateless, because the helpers only read their argument, so one instance can serve every game
 * type.
 */
class KNBetMultichancesExplanationHelper: KNBetMultichancesExplanationHelperProtocol {

    /**
     * Gives the largest numbers and extra-ball selection for one multiple grid. The result is
     * inserted after "jusqu'à" in the multiple-grid answer of the how-it-works guide.
     */
    private fun getCombination(gameType: KNGameTypeEnum): String {
        // The Loto-universe test runs before the EUROMILLIONS comparison, so any type it accepts
        // never reaches the EUROMILLIONS branch.
        if (gameType.isLotoUniverse()) {
            return "9 numéros et/ou 10 N° Chance"
        } else if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            return "10 numéros et/ou 12 étoiles"
        }
        // Every other game type gets an empty fragment, so the surrounding sentence then carries
        // no combination text.
        return ""
    }


    /**
     * Completes the sentence that starts "une grille multiple de 5 numéros et", so each fragment
     * begins with the extra-ball count. For the Loto universe, one 5-number combination times 10
     * N° Chance gives 10 simple grids. For EUROMILLIONS, 66 is the number of star pairs among 12
     * stars (12 × 11 / 2).
     */
    private fun getExampleCombination(gameType: KNGameTypeEnum): String {
        if (gameType.isLotoUniverse()) {
            return "10 N° Chance est l'équivalent de 10 grilles simples."
        } else if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            return "12 étoiles est l'équivalent de 66 grilles simples."
        }
        // Uses the same fallback as getCombination: types outside both branches get an empty
        // fragment.
        return ""
    }

    /**
     * Produces the worked example that closes the share-price answer. Pack price is grids times
     * the unit grid price, and share price is pack price divided by the number of shares.
     */
    private fun getPackExample(gameType: KNGameTypeEnum): String {
        // Matches exact enum constants, unlike the other two helpers. A type that isLotoUniverse
        // accepts but that is not listed here still gets an empty example.
        return when(gameType) {
            // LOTO: 600 grids × 2,20 € = 1320 €, and 1320 € / 200 shares = 6,60 € per share. The
            // title and the codes mention come from the enum.
            KNGameTypeEnum.LOTO -> "Par exemple, un pack de 600 grilles ${gameType.title} et 600 Codes ${
                KNStringHelper.getCodesMention(
                    gameType
                )
            } coûte 1320 € (2,20 € x 600 grilles). Il y a 200 parts dans ce pack ce qui revient à 6,60 € le prix de la part."
            // SUPER_LOTO: 600 × 3 € = 1800 €, and 1800 € / 200 = 9 € per share.
            KNGameTypeEnum.SUPER_LOTO -> "Par exemple, un pack de 600 grilles ${gameType.title} et 600 Codes ${
                KNStringHelper.getCodesMention(
                    gameType
                )
            } coûte 1800 € (3 € x 600 grilles). Il y a 200 parts dans ce pack ce qui revient à 9 € le prix de la part."
            // LOTO_NOEL: 600 × 5 € = 3000 €, and 3000 € / 200 = 15 € per share.
            KNGameTypeEnum.LOTO_NOEL -> "Par exemple, un pack de 600 grilles ${gameType.title} et 600 Codes ${
                KNStringHelper.getCodesMention(
                    gameType
                )
            } coûte 3000 € (5 € x 600 grilles). Il y a 200 parts dans ce pack ce qui revient à 15 € le prix de la part."
            // EUROMILLIONS uses 660 grids and 330 shares: 660 × 2,50 € = 1650 €, and 1650 € / 330
            // = 5,00 €. The figures are literal text, so changing a price or count means
            // recomputing the rest of the sentence by hand.
            KNGameTypeEnum.EUROMILLIONS -> "Par exemple, un pack de 660 grilles ${gameType.title} et 660 Codes ${
                KNStringHelper.getCodesMention(
                    gameType
                )
            } coûte 1650 € (2,50 € x 660 grilles). Il y a 330 parts dans ce pack ce qui revient à 5,00 € le prix de la part."
            else -> ""
        }
    }

    /**
     * Short introduction that does not depend on the game type. It has a title and three bodies
     * covering pooled stakes, share choice and proportional winnings.
     */
    override fun getMultichances(): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Qu'est-ce qu'un Pack Multichances"),
            KNExplanationModel.KNBodyModel("Votre mise est mutualisée avec celle des autres joueurs pour vous permettre de jouer toutes les grilles et codes de ce pack en ne payant qu’une part du coût total.\nCe pack est divisé en parts égales."),
            KNExplanationModel.KNBodyModel("Vous pouvez choisir le nombre de parts que vous souhaitez acheter et en cas de grilles et/ou de codes gagnants, vous remporterez une partie des gains du pack proportionnellement au nombre de parts que vous avez sélectionné."),
            KNExplanationModel.KNBodyModel("Plus vous avez de parts, plus vous gagnez ! "),
        )

    /**
     * Long guide for the given game type, made of a title, step subtitles each followed by a
     * KNBetExplanationImageEnum image and a body, then FAQ subtitle/body pairs. The game type
     * feeds four places: the codes mention in the pack-choice body, getCombination and
     * getExampleCombination in the multiple-grid answer, and getPackExample, which is appended
     * after a newline to the share-price answer.
     */
    override fun getMultichancesHowItWorks(gameType: KNGameTypeEnum): List<KNExplanationModel> =
        listOf(
            KNExplanationModel.KNH1Model("Découvrez comment jouer aux Packs Multichances"),
            KNExplanationModel.KNBodyModel("Avec les Packs MultiChances, votre mise est mutualisée avec celle des autres joueurs pour vous permettre de jouer plus de grilles et de codes en ne payant qu'une part du coût total."),
            KNExplanationModel.KNH2Model("Choisissez votre pack"),
            KNExplanationModel.KNImageModel(KNBetExplanationImageEnum.MULTICHANCES_PACKS),
            KNExplanationModel.KNBodyModel("Vous avez le choix entre 2 types de packs regroupant plusieurs Codes ${KNStringHelper.getCodesMention(
                gameType
            )} et grilles multiples générées aléatoirement avec Système Flash®"),
            KNExplanationModel.KNH2Model("Choisissez votre nombre de parts"),
            KNExplanationModel.KNImageModel(KNBetExplanationImageEnum.MULTICHANCES_PARTS),
            KNExplanationModel.KNBodyModel("La valeur totale du pack est divisée en parts égales.Vous pouvez choisir le nombre de parts que vous souhaitez acheter et en cas de grilles et/ou de codes gagnants, vous remporterez une partie des gains du pack, proportionnellement au nombre de parts que vous avez sélectionné. Plus vous avez de parts, plus vous gagnez !\nA noter : lorsque vous enregistrez une prise de jeu vos parts sont toutes issues du même pack. Dès que toutes les parts d’un pack sont vendues, nous ouvrons un nouveau pack constitué de nouveaux codes et de nouvelles combinaisons. Et si le nombre de parts que vous souhaitez n’est pas disponible dans le pack ouvert alors nous en ouvrons un nouveau !"),
            KNExplanationModel.KNH2Model("Validez et croisez les doigts jusqu’au tirage"),
            KNExplanationModel.KNImageModel(KNBetExplanationImageEnum.MULTICHANCES_SELECTION),
            KNExplanationModel.KNBodyModel("Vous pouvez consulter l'ensemble des grilles et codes du pack auquel vous avez participé après la validation de votre prise de jeu. Ces informations sont également disponibles dans votre compte Loterie Exemple®."),
            KNExplanationModel.KNH2Model("Comment sont choisis les numéros des grilles multiples d’un pack MultiChances ?"),
            KNExplanationModel.KNBodyModel("Les numéros des grilles multiples sont générés aléatoirement avec Système Flash® lors de la création du pack MultiChances. En achetant des parts dans un pack MultiChances, vous ne pouvez pas choisir ou changer les numéros des grilles de ce pack."),
            KNExplanationModel.KNH2Model("Est-ce que je peux voir les grilles qui sont jouées dans un pack MultiChances ?"),
            KNExplanationModel.KNBodyModel("Vous pouvez consulter les grilles et codes joués dans le pack une fois que vous avez validé votre prise de jeu. Ces informations sont également disponibles dans votre compte Loterie Exemple® dans la rubrique \"Historique de jeu\"."),
            KNExplanationModel.KNH2Model("Que se passe-t-il si toutes les parts d’un pack ne sont pas vendues ?"),
            KNExplanationModel.KNBodyModel("Peu importe le nombre de parts vendues, l'ensemble des grilles du pack participeront au tirage. La Loterie Exemple® garantit votre participation dans le pack et vos chances de gagner."),
            KNExplanationModel.KNH2Model("Comment savoir si j’ai gagné ?"),
            KNExplanationModel.KNBodyModel("Vous pouvez consulter la liste des grilles et codes de votre pack dans votre compte Loterie Exemple® dans la rubrique \"Historique de jeu\". Si une ou des grilles sont gagnantes, le montant des gains du pack et la part qui vous revient seront affichés en détail dans la partie \"+d'infos\"."),
            KNExplanationModel.KNH2Model("Y’a-t-il un nombre limité de pack mis en jeu par tirage ?"),
            KNExplanationModel.KNBodyModel("Il n'y a pas de nombre limité de pack mis en jeu par tirage. Un nouveau pack MultiChances est créé automatiquement dès que toutes les parts sont vendues ou si le nombre de parts demandé par un joueur n’est pas disponible dans le pack.\nEn effet, toutes les parts de la prise de jeu d’un joueur sont issues du même pack.\nChaque nouveau pack est constitué de nouvelles grilles et codes générés aléatoirement avec Système Flash®."),
            KNExplanationModel.KNH2Model("Qu’est-ce qu’une grille multiple ?"),
            KNExplanationModel.KNBodyModel("Avec les grilles Multiples, il est possible de sélectionner jusqu'à ${getCombination(
                gameType
            )} par grille. Une grille Multiple permet ainsi d'obtenir plusieurs grilles simples.\nPar exemple, une grille multiple de 5 numéros et ${getExampleCombination(
                gameType
            )}"),
            KNExplanationModel.KNH2Model("Comment est calculé le prix d’une part dans un pack ?"),
            KNExplanationModel.KNBodyModel("Le prix d'une part est calculé en divisant le prix total du pack MultiChances concerné par le nombre de part du pack. Sachant que le prix total d'un pack correspond au prix de l'ensemble des grilles simples jouées.\n${getPackExample(
                gameType
            )}")
        )
}
