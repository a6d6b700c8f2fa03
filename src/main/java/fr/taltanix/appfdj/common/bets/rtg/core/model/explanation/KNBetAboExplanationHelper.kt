/*
 * Returns the French subscription explanation pages for bet screens, each a List of
 * KNExplanationModel entries in the order they are written. Five methods return a fixed listOf.
 * getJalvaRel instead fills a mutable list, which lets it insert a game-specific body line and
 * then append a footer whose ending depends on the game; both pieces come from two private
 * KNGameTypeEnum extensions. Nothing is stored between calls, so the methods can be called in any
 * order. KNBetExplanationHelper decides which of these pages a given explanation and game type
 * gets.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

/**
 * Builds the subscription explanation pages as ordered lists of heading, body, image and footer
 * models. Each call builds a new list, and only getJalvaRel varies with the game type.
 */
class KNBetAboExplanationHelper : KNBetAboExplanationHelperProtocol {

    /**
     * Name inserted into the ABO+ extra-draw sentence. Other game types get an empty string, but
     * getJalvaRel only calls this behind the same LOTO / EUROMILLIONS check.
     */
    private fun KNGameTypeEnum.getJalvaRelAdditionnalDraw(): String = when (this) {
        // For LOTO the inserted sentence reads "Et pour chaque tirage, de nouveaux codes Loto® et
        // numéros Joker+® sont aléatoirement attribués."
        KNGameTypeEnum.LOTO -> "Loto® et numéros Joker+®"
        // For EUROMILLIONS it reads "Et pour chaque tirage, de nouveaux codes My Million sont
        // aléatoirement attribués."
        KNGameTypeEnum.EUROMILLIONS -> "My Million"
        else -> ""
    }

    /**
     * Suffix appended right after the ABO+ footer's final period, and the caller adds no
     * separator. The LOTO text therefore begins with its own space. Every other type adds nothing,
     * so that footer ends at "(aucun remboursement ne sera possible)."
     */
    private fun KNGameTypeEnum.getJalvaRelAdditionnalMention(): String = when (this) {
        KNGameTypeEnum.LOTO -> " Valable pour tous les tirages Loto® (hors Super Loto® et Grand Loto®)."
        else -> ""
    }

    /**
     * Has two sections: a fixed-length subscription (2 to 5 weeks, debited once), then ABO+
     * (debited before each draw). KNBetExplanationHelper serves this page for Loto-universe types
     * and EuroMillions.
     */
    override fun getAboDuration(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Abonnement"),
        KNExplanationModel.KNBodyModel(value = "Abonnez-vous de 2 à 5 semaines avec les mêmes options de jeu pour " +
                "chacun des tirages."),
        KNExplanationModel.KNFooterModel(value = "Les grilles et les codes de votre prise de jeu seront conservés " +
                "jusqu'à la fin de l'abonnement. Vous serez débité en 1 fois après la validation de votre prise de " +
                "jeu."),
        KNExplanationModel.KNH2Model(value = "Illimité ABO+"),
        KNExplanationModel.KNBodyModel(value = "Grâce à ce service illimité et sans engagement, vos grilles " +
                "participeront à chacun des tirages."),
        KNExplanationModel.KNFooterModel(value = "Vous serez débité directement sur votre compte Ludora® avant chaque " +
                "tirage.")
    )

    /**
     * Keno variant with only the fixed-duration section and no ABO+ part, so it has four entries
     * instead of six.
     */
    override fun getAboDurationKeno() = listOf(
        KNExplanationModel.KNH1Model(value = "Abonnement"),
        KNExplanationModel.KNH2Model(value = "Simplifiez-vous la vie, jouez pour plusieurs jours !"),
        KNExplanationModel.KNBodyModel(value = "Vous pouvez jouer soit pour un tirage unique, " +
                "soit miser les mêmes combinaisons sur plusieurs journées en créant un abonnement."),
        KNExplanationModel.KNFooterModel(value = "Vous serez débité en 1 fois après la confirmation de votre prise de jeu.")
    )

    /**
     * The image sits between the day choice and the jackpot line. The footer packs three notes
     * into one model, separated by \n, and its last note matches the *** in the jackpot body.
     */
    override fun getAboPeriodEuromillions(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Jours de tirage"),
        KNExplanationModel.KNBodyModel(value = "Choisissez le ou les jours de tirage auxquels vous souhaitez " +
                "participer entre Mardi et Vendredi"),
        KNExplanationModel.KNImageModel(value = KNBetExplanationImageEnum.ABO_PERIOD),
        KNExplanationModel.KNBodyModel(value = "Le jackpot est remis en jeu et augmente de tirage en tirage tant qu’il " +
                "n’est pas remporté dans la limite de son plafond***"),
        KNExplanationModel.KNFooterModel(value = "* Montant minimum garanti à partager au rang 1 dans les pays " +
                "participants.\n" +
                "** Gain unitaire d'1 Million € en République française ou Principauté de Monaco.\n" +
                "*** Voir règlement.")
    )

    /**
     * Uses the same image as the other period pages but has no jackpot body, so the footer follows
     * the image directly.
     */
    override fun getAboPeriodKeno(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Jours de tirage"),
        KNExplanationModel.KNBodyModel(value = "Choisissez le ou les tirage(s) auxquels vous souhaitez " +
                "participer entre midi et soir"),
        KNExplanationModel.KNImageModel(value = KNBetExplanationImageEnum.ABO_PERIOD),
        KNExplanationModel.KNFooterModel(value = "* 2 millions € cash ou 100 000 € par an à vie pour une mise de 10 € " +
                "et 10 N° cochés (sans l'option Multiplicateur). Gain à vie accessible pour les grilles de " +
                "9 ou 10 N° cochés.")
    )

    /**
     * Loto draw days are Monday, Wednesday and Saturday. The two footer notes share one model and
     * are split by \n.
     */
    override fun getAboPeriodLoto(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model(value = "Jours de tirage"),
        KNExplanationModel.KNBodyModel(value = "Choisissez le ou les jours de tirage auxquels vous souhaitez " +
                "participer entre Lundi, Mercredi et Samedi."),
        KNExplanationModel.KNImageModel(value = KNBetExplanationImageEnum.ABO_PERIOD),
        KNExplanationModel.KNBodyModel(value = "Si le jackpot n'est pas remporté 1 000 000 € seront rajoutés au tirage " +
                "suivant."),
        KNExplanationModel.KNFooterModel(value = "* Montant minimum garanti à partager au rang 1\n" +
                "** Parmis les codes Loto® attribués pour chaque combinaison simple enregistrée")
    )

    /**
     * Returns six entries for LOTO and EUROMILLIONS (the four fixed ones, the extra codes line and
     * the footer) and five for any other type. The footer is always last.
     */
    override fun getJalvaRel(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        val result = mutableListOf<KNExplanationModel>(
            KNExplanationModel.KNH1Model(value = "Abonnement Illimité ABO+"),
            KNExplanationModel.KNH3Model(value = "Grâce à ABO+ vous ne manquerez plus aucun de vos tirages !"),
            KNExplanationModel.KNBodyModel(value = "Ce service illimité et sans engagement, vous permet de participer à " +
                    "chacun de vos tirages avec les mêmes options de prise de jeu."),
            KNExplanationModel.KNBodyModel(value = "Les numéros générés aléatoirement par Flash® sont conservés " +
                    "pendant toute la durée de la souscription.")
        )
        // Keep this check in step with getJalvaRelAdditionnalDraw. A type accepted here without a
        // case there would produce the sentence with an empty name.
        if (gameType == KNGameTypeEnum.LOTO || gameType == KNGameTypeEnum.EUROMILLIONS) {
            result.add(
                KNExplanationModel.KNBodyModel(
                    value = "Et pour chaque tirage, de " +
                            "nouveaux codes ${gameType.getJalvaRelAdditionnalDraw()} sont aléatoirement attribués."
                )
            )
        }
        // Added after the optional line so that the footer stays last. For LOTO the text ends
        // "...possible). Valable pour tous les tirages Loto® (hors Super Loto® et Grand Loto®).";
        // for EUROMILLIONS it ends at "possible)."
        result.add(
            KNExplanationModel.KNFooterModel(
                value = "Vous serez débité directement sur votre compte Ludora® avant chaque tirage. Vous pouvez " +
                        "consulter ou résilier à tout moment votre abonnement illimité depuis votre compte Ludora® " +
                        "dans la rubrique ABO+. La résiliation sera effective immédiatement excepté pour les " +
                        "prises de jeu préalablement débitées qui seront maintenues " +
                        "(aucun remboursement ne sera possible)." + gameType.getJalvaRelAdditionnalMention()
            )
        )
        return result
    }

    companion object
}
