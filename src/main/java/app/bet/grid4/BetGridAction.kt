package app.bet.grid4

import bet.ui.model.DrawTimeItem
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * Actions émises par l'écran de saisie de grille.
 */
sealed class BetGridAction {

    /** Retour. */
    data object Back : BetGridAction()

    /** Sélection d'un type de pari. */
    data class BetSelected(val indexSelected: Int) : BetGridAction()

    /** Bascule une option de la grille. */
    data class ToogleGridOption(val gridIndex: Int) : BetGridAction()

    /** Clic d'édition d'une grille. */
    data class CalroRixClick(val gridIndex: Int) : BetGridAction()

    /** Clic de suppression d'une grille. */
    data class GridDeleteClick(val gridIndex: Int) : BetGridAction()

    /** Sélection/désélection d'une boule. */
    data class BallSelected(val ballId: String, val isSelected: Boolean) : BetGridAction()

    /** Ajout d'une grille. */
    data object AddGrid : BetGridAction()

    /** Vidage de la grille. */
    data object ClearGrid : BetGridAction()

    /** Bouton "jouer". */
    data object Play : BetGridAction()

    /** Clic sur le porte-monnaie. */
    data object PurseClick : BetGridAction()

    /** Rafraîchit les infos du pari. */
    data object RefreshBet : BetGridAction()

    /** Confirmation de la suppression d'une grille. */
    data object DialogDeleteGridConfirmation : BetGridAction()

    /** Fermeture du dialog de suppression de grille. */
    data object DialogDeleteGridDismissRequest : BetGridAction()

    /** Clic sur une couche d'aide. */
    data class HelpLayerClick(val type: BetHelpLayerType) : BetGridAction()

    /** Clic sur les règles de jeu. */
    data class RulesClick(val gamesRules: List<String>) : BetGridAction()

    /** Clic sur le lien INPES. */
    data class InpesClick(val inpesPath: String) : BetGridAction()

    /** Clic sur le lien d'interdiction. */
    data class ForbiddenClick(val forbiddenPath: String) : BetGridAction()

    /** Choix d'un montant Joker Plus pour un jeu. */
    data class JokerPlusAmountClick(val indexGame: Int, val indexAmount: Int) : BetGridAction()

    /** Clic sur l'option Joker Plus d'un jeu. */
    data class JokerPlusOptionClick(val indexGame: Int) : BetGridAction()

    /** Sélection d'un tirage. */
    data class DrawTimeClick(val type: DrawTimeItem) : BetGridAction()

    /** Clic favori d'une grille. */
    data class GridFavoriteClick(val gridIndex: Int) : BetGridAction()

    /** Clic sur l'abonnement. */
    data class SubscriptionClick(val subscriptionValue: Int) : BetGridAction()
}
