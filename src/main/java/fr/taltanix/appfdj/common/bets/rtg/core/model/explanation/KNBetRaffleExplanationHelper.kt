/*
 * Builds the explanation content for the raffle codes attached to a bet, as ordered lists of
 * heading and body blocks in French. The EuroMillions variants are fixed text. The Loto-style
 * variants ask the injected config helper for the game's config on every call and put its winner
 * count, formatted raffle amount and the game type's title into the text. Each MultiChances
 * variant adds a sentence saying that a winning code in a pack is shared in proportion to the
 * shares selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

/**
 * Holds no state of its own, so each call builds a new list and sees whatever config the helper
 * returns at that moment.
 */
class KNBetRaffleExplanationHelper(
    private val betConfigHelper: KNBetConfigHelperProtocol
) : KNBetRaffleExplanationHelperProtocol {

    /**
     * Returns the same first three blocks as getRaffleMultichancesEuromillions, so edit both when
     * the shared wording changes.
     */
    override fun getRaffleEuromillions(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model("Tirage Exceptionnel"),
        KNExplanationModel.KNBodyModel("A certaines périodes de l'année, des tirages au sort exceptionnels EuroMillions sont organisés pour désigner des gagnants garantis."),
        KNExplanationModel.KNBodyModel("Pour chaque grille simple enregistrée, un code EuroMillions supplémentaire est délivré."),
    )

    override fun getRaffleLoto(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        // Read once and used for every block, so the H2 and the body always quote the same raffle
        // amount.
        val gameConfig = betConfigHelper.getGameConfig(gameType)
        // Returns a heading, a subheading with the amount, then a body; for example, nbRaffle 10
        // yields "10 codes … gagnants à" followed by the formatted amount.
        return listOf(
            KNExplanationModel.KNH1Model("Codes ${gameType.title}"),
            KNExplanationModel.KNH2Model("Gagnez ${gameConfig.raffleAmount.toStringAmount()} si votre code est tiré au sort !"),
            KNExplanationModel.KNBodyModel(
                "A chaque tirage ${gameType.title}, ${gameConfig.nbRaffle} codes ${gameType.title} gagnants à ${gameConfig.raffleAmount.toStringAmount()} sont tirés au sort.\nPour chaque combinaison simple enregistrée, un code ${gameType.title} unique est automatiquement délivré sur votre reçu. Ce code participe à l'ensemble des tirages de votre prise de jeu."
            )
        )
    }

    override fun getRaffleMultichancesEuromillions(): List<KNExplanationModel> = listOf(
        KNExplanationModel.KNH1Model("Tirage Exceptionnel"),
        KNExplanationModel.KNBodyModel("A certaines périodes de l'année, des tirages au sort exceptionnels EuroMillions sont organisés pour désigner des gagnants garantis."),
        KNExplanationModel.KNBodyModel("Pour chaque grille simple enregistrée, un code EuroMillions supplémentaire est délivré."),
        KNExplanationModel.KNBodyModel("Si un pack MultiChances contient un code gagnant, vous remportez une partie des gains proportionnellement au nombre de parts que vous avez sélectionné."),
    )

    /**
     * Unlike getRaffleLoto, this has no H2 block, and its body swaps the receipt sentence for the
     * pack-sharing rule.
     */
    override fun getRaffleMultichancesLoto(gameType: KNGameTypeEnum): List<KNExplanationModel> {
        val gameConfig = betConfigHelper.getGameConfig(gameType)
        return listOf(
            KNExplanationModel.KNH1Model("Codes ${gameType.title}"),
            KNExplanationModel.KNBodyModel(
                "A chaque tirage ${gameType.title}, ${gameConfig.nbRaffle} codes ${gameType.title} gagnants à ${gameConfig.raffleAmount.toStringAmount()} sont tirés au sort.\nPour chaque combinaison simple enregistrée, un code ${gameType.title} est automatiquement délivré. Si un pack MultiChances contient un ou plusieurs codes gagnants, vous remportez une partie des gains proportionnellement au nombre de parts que vous avez sélectionné."
            )
        )
    }
}
