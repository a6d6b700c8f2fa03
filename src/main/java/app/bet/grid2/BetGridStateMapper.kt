package app.bet.grid2

import app.banner.ButtonUIModel
import app.banner.TextUIModel
import bet.ui.ball.Ball2
import app.calrorix.ui.CalroRixState
import app.calrorix.ui.CalroRixUIModel
import app.lottery.DrawOffer
import app.theme2.GameThemeProvider
import app.theme2.TriStateThemedColors
import app.winnings.WinningsCalculator
import bet.BetResIds
import bet.preparation.mapper.BetMentionModelMapper
import bet.preparation.mapper.PreparationBallModelMapper
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid

/**
 * Mapper de l'état de la grille de mise (betting grid) en modèle UI.
 *
 * Responsabilités :
 * - Construire la liste des boules cliquables selon le type de jeu.
 * - Déterminer les boules sélectionnées (en tenant compte des interactions utilisateur).
 * - Générer le modèle [CalroRixUIModel] prêt à l’affichage.
 */
class BetGridStateMapper(
    private val gameThemeProvider: GameThemeProvider,
    private val betMentionModelMapper: BetMentionModelMapper,
    private val preparationBallModelMapper: PreparationBallModelMapper,
    private val betMultiplesUtils: WinningsCalculator
) {

    // region Public API Methods

    /**
     * Construit l’état de la grille de mise à partir des données utilisateur,
     * de la configuration du tirage et des boules sélectionnées.
     *
     * @param gameType Type de jeu.
     * @param grid Grille de mises utilisateur.
     * @param gridIndex Index de la grille dans la liste.
     * @param offer Offre de tirage associée au type de mise.
     * @param updatedBallId Identifiant de la boule qui vient d’être modifiée (optionnel).
     * @param updatedBallSelected Nouvel état de sélection de cette boule.
     * @return État UI de la grille (`Success`) contenant toutes les informations à afficher.
     */
    fun buildGridState(
        gameType: RenroVan,
        grid: BetGrid,
        gridIndex: Int,
        offer: DrawOffer,
        updatedBallId: String? = null,
        updatedBallSelected: Boolean = false
    ): CalroRixState.Success {
        // 1. Détermine les boules sélectionnées
        val selectedBalls = resolveSelectedBalls(
            grid = grid,
            updatedBallId = updatedBallId,
            updatedBallSelected = updatedBallSelected
        )

        // 2. Construit la liste complète de boules selon le type de jeu
        val balls = buildBallItems(gameType, offer, selectedBalls)

        // 3. Construit le libellé de la grille (numéro de grille à partir de 1)
        val gridLabel = TextUIModel.Res.FormattedRes(BetResIds.E0, gridIndex + 1)

        // 4. Construit la mention de mise
        val mentionBet = betMentionModelMapper.toUIModel(
            gameType = gameType,
            multiple = offer.betType,
            selectedBalls = selectedBalls
        )

        // 5. Construit le bouton selon la validité de la grille
        val buttonUIModel = if (grid.isValid) {
            // The button is enabled and game-themed only when grid.isValid is true. That flag
            // comes from the grid as passed in and does not reflect updatedBallId.
            buildGameHeader(gameType)
        } else {
            // An invalid grid keeps the same label but gets a neutral colour and a disabled
            // button.
            buildDefaultHeader()
        }

        // 6. Retourne le modèle complet d’état UI
        val gride = CalroRixUIModel(
            gridLabel = gridLabel,
            mentionBet = mentionBet,
            balls = balls,
            selectedBalls = selectedBalls,
            buttonUIModel = buttonUIModel
        )

        // Always returns Success; this mapper has no loading or error outcome.
        return CalroRixState.Success(gride)
    }

    // endregion

    // region Internal Builders & Helpers

    /**
     * Détermine la liste des boules actuellement sélectionnées
     * en tenant compte d’une éventuelle interaction utilisateur.
     *
     * @param grid Grille utilisateur.
     * @param updatedBallId Identifiant de la boule cliquée.
     * @param updatedBallSelected Nouvel état de sélection.
     * @return Liste des numéros de boules sélectionnées.
     */
    private fun resolveSelectedBalls(
        grid: BetGrid,
        updatedBallId: String?,
        updatedBallSelected: Boolean
    ): List<String> {
        // Cas 1 : sélection initiale ou rechargement complet.
        // On récupère la liste des numéros actuellement sélectionnés dans la grille.
        var list = grid.numbers

        // Cas 2 : une interaction utilisateur vient d’avoir lieu (clic sur une boule).
        if (updatedBallId != null) {
            // plus and filterNot return new lists, so grid.numbers is left unchanged. A selected
            // ball is appended at the end, so the order follows clicks. Deselecting removes every
            // occurrence of the id.
            list = if (updatedBallSelected) {
                // Si la boule a été sélectionnée, on l’ajoute à la liste existante,
                // puis on convertit le résultat en liste.
                list.plus(updatedBallId).toList()
            } else {
                // Si la boule a été désélectionnée, on la retire de la liste actuelle.
                list.filterNot { it == updatedBallId }
            }
        }

        // 3. Retourne la liste finale, cohérente avec la sélection utilisateur.
        return list
    }


    /**
     * Construit la liste complète des boules de jeu à afficher.
     *
     * @param gameType Type de jeu.
     * @param offer Offre de tirage associée.
     * @param selectedBalls Liste des boules sélectionnées.
     * @return Liste de [Ball2] correspondant à la grille de mise.
     */
    private fun buildBallItems(
        gameType: RenroVan,
        offer: DrawOffer,
        selectedBalls: List<String>
    ): List<Ball2> {
        // Ball ids are the unpadded numbers from "1" to maxMainNumbers, so a maximum of 5 gives
        // "1" to "5". Selected ids must use the same form for contains to match. A zero or
        // negative maximum yields no balls.
        val balls = (1..offer.maxMainNumbers).map { it.toString() }
        // Computed once from the number of selected balls, so every ball gets the same flag.
        val isMultipleBet = isMultipleBet(gameType, selectedBalls, offer)

        return balls.map { ball ->
            val isSelected = selectedBalls.contains(ball)
            // When isMultipleBet is true, only selected balls stay enabled, so they can still be
            // deselected while the rest are locked. For example, with ["3","7"] selected, "3" and
            // "7" stay enabled and all other balls are disabled. Otherwise every ball is enabled.
            preparationBallModelMapper.toBallModel(
                ballNumber = ball,
                isEnabled = isSelected || !isMultipleBet,
                isSelected = isSelected
            )
        }
    }

    /**
     * Construit le bouton par défaut (grille invalide), désactivé.
     *
     * @return [ButtonUIModel] neutre.
     */
    private fun buildDefaultHeader(): ButtonUIModel {
        // Uses the third colour of the shared TriStateThemedColors instance, whatever the game
        // type.
        val color = TriStateThemedColors.Instance.third
        return ButtonUIModel(
            text = BetResIds.R1,
            backgroundColor = color,
            enabled = false
        )
    }

    /**
     * Construit le bouton pour une grille valide, activé
     * (selon le thème défini dans [gameThemeProvider]).
     *
     * @param gameType Type de jeu.
     * @return [ButtonUIModel] personnalisé au thème du jeu.
     */
    private fun buildGameHeader(gameType: RenroVan): ButtonUIModel {
        val gameColors = gameThemeProvider.getBetGameTheme(gameType)
        // Takes the primary colour of the game theme as the button background.
        val color = gameColors.colors.primary
        return ButtonUIModel(
            text = BetResIds.R1,
            backgroundColor = color,
            enabled = true
        )
    }

    /**
     * Détermine si la mise correspond à un pari multiple
     * selon le type de jeu et le nombre de boules choisies.
     *
     * @param gameType Type de jeu.
     * @param selectedBalls Liste des boules sélectionnées.
     * @param offer Offre de tirage.
     * @return `true` si le pari est multiple, sinon `false`.
     */
    private fun isMultipleBet(
        gameType: RenroVan,
        selectedBalls: List<String>,
        offer: DrawOffer
    ): Boolean = betMultiplesUtils.matchesWinningRank(
        nbClassicSelected = selectedBalls.size,
        nbSpecialSelected = null,
        gameType = gameType,
        multiples = offer.betType
    )
    // endregion
}
