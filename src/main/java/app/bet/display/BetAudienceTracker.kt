/*
 * Builds analytics actions for the bet creation screen. Every public method maps a user action,
 * plus the game and the bet format, to a pair of tracking events: a default one and a speedy one.
 * The pair goes through selectSpeedyOrDefault on the format, and the chosen event is passed to the
 * injected AnalyticsFacade. The () -> Unit that the facade returns is handed back to the caller.
 * Grid creation goes to trackBetEvent with extra bet data. Simple clicks go through trackAudience
 * to trackGameEvent. Selection and help-layer cases with no mapped event return a shared no-op
 * action instead.
 */
package app.bet.display

import analytics2.AnalyticsFacade
import app.bet.convert.gameKind
import app.bet.convert.trackingGameOption
import app.draw.results.selectSpeedyOrDefault
import app.tracking5.TrackingEvent
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid

/**
 * Keeps no state beyond the facade, so one instance can serve repeated calls for any game and
 * format.
 */
class BetAudienceTracker(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * Uses trackBetEvent rather than trackGameEvent because this event carries the grid count, a
     * starter event and per-format options. For example, three grids in a non-flash format send
     * "nombre_de_grilles" to 3 and "options_jeu" to grids.trackingGameOption(), with
     * TrackingEvent.STARTED_BET as the starter. An empty list sends a count of 0.
     */
    fun trackGridCreation(
        gameType: RenroVan,
        grids: List<BetGrid>,
        startingPointType: BetFormat,
    ): () -> Unit = trackingManager.trackBetEvent(
        eventType = startingPointType.selectSpeedyOrDefault(
            defaultType = BetTrackingEvent.CREATION_SCREEN,
            speedyType = BetTrackingEvent.CREATION_SCREEN_SPEEDY,
        ),
        gameKind = gameType.gameKind(),
        betData =
            mapOf(
                "nombre_de_grilles" to grids.size,
            ),
        starterEvent = TrackingEvent.STARTED_BET,
        extraData =
            when (startingPointType) {
                // Quick flash grids send no option flag. Every other format sends
                // grids.trackingGameOption() under "options_jeu".
                BetFormat.QUICK_FLASH -> emptyMap()
                else -> mapOf("options_jeu" to grids.trackingGameOption())
            },
    )

    /**
     * Like the other click trackers below, it only fixes which default and speedy event pair is
     * passed to trackAudience; the format decides which of the two is used.
     */
    fun trackAddFlash(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_ADD_FLASH,
            BetTrackingEvent.CLICK_ADD_FLASH_SPEEDY,
        )

    fun trackAddFavoriteGrid(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_ADD_FAVORITE_GRID,
            BetTrackingEvent.CLICK_ADD_FAVORITE_GRID_SPEEDY,
        )

    fun trackCollapseGrid(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_COLLAPSE_GRID,
            BetTrackingEvent.CLICK_COLLAPSE_GRID_SPEEDY,
        )

    fun trackDeleteGrid(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_DELETE_GRID,
            BetTrackingEvent.CLICK_DELETE_GRID_SPEEDY,
        )

    fun trackExpandGrid(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_EXPAND_GRID,
            BetTrackingEvent.CLICK_EXPAND_GRID_SPEEDY,
        )

    fun trackReflashGrid(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_REFLASH_GRID,
            BetTrackingEvent.CLICK_REFLASH_GRID_SPEEDY,
        )

    /**
     * Only EUROMILLIONS and LOTO have a selection event, mapped to the star-plus and second-draw
     * pairs respectively. Every other game value gets DefaultSelectionAction, so the caller can
     * always invoke the result without a null check.
     */
    fun trackSelection(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        when (gameType) {
            RenroVan.EUROMILLIONS -> trackStarPlusSelection(gameType, startingPointType)
            RenroVan.LOTO -> trackSecondDrawSelection(gameType, startingPointType)
            else -> DefaultSelectionAction
        }

    /**
     * Dispatches on the help layer type alone; gameType is passed through only for the game kind
     * of the event. Both exceptional-draw layers, EUML and EDMS, share one event pair. Any layer
     * not listed falls through to the no-op DefaultHelpAction.
     */
    fun trackHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
        betHelpLayerType: BetHelpLayerType,
    ): () -> Unit =
        when (betHelpLayerType) {
            BetHelpLayerType.CODES_LOTO -> trackLotoHelpLayer(gameType, startingPointType)
            BetHelpLayerType.CODES_SUPER_LOTO ->
                trackSuperLotoHelpLayer(
                    gameType,
                    startingPointType,
                )
            BetHelpLayerType.CODES_GRAND_LOTO ->
                trackGrandLotoHelpLayer(
                    gameType,
                    startingPointType,
                )
            BetHelpLayerType.MY_MILLION ->
                trackMyMillionHelpLayer(
                    gameType,
                    startingPointType,
                )
            BetHelpLayerType.EUML_OPTION -> trackStarPlusHelpLayer(gameType, startingPointType)
            BetHelpLayerType.LOTO_OPTION -> trackSecondDrawHelpLayer(gameType, startingPointType)
            BetHelpLayerType.EUML_EXCEPTIONAL_DRAW, BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW ->
                trackExceptionalDrawHelpLayer(
                    gameType,
                    startingPointType,
                )
            BetHelpLayerType.JOKER_PLUS -> trackJokerPlusHelpLayer(gameType, startingPointType)
            else -> DefaultHelpAction
        }

    /**
     * Shared path for every click event. selectSpeedyOrDefault on the format receives both
     * variants, and the chosen event is sent to trackGameEvent along with gameType.gameKind(). To
     * add a new click event, add its event pair and a one-line wrapper that calls this.
     */
    private fun trackAudience(
        gameType: RenroVan,
        startingPointType: BetFormat,
        audienceTrackingType: BetTrackingEvent,
        audienceTrackingSpeedyType: BetTrackingEvent,
    ): () -> Unit =
        trackingManager.trackGameEvent(
            startingPointType.selectSpeedyOrDefault(
                defaultType = audienceTrackingType,
                speedyType = audienceTrackingSpeedyType,
            ),
            gameType.gameKind(),
        )

    /**
     * Singleton no-op action, so every unmatched help layer returns the same instance and nothing
     * is allocated or sent.
     */
    private object DefaultHelpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Separate singleton no-op for unmatched games in trackSelection; it also does nothing when
     * invoked.
     */
    private object DefaultSelectionAction : () -> Unit {
        override fun invoke() {}
    }

    private fun trackGrandLotoHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_GRAND_LOTO,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_GRAND_LOTO_SPEEDY,
        )

    private fun trackLotoHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_LOTO,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_LOTO_SPEEDY,
        )

    private fun trackSuperLotoHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_SUPER_LOTO,
            BetTrackingEvent.CLICK_HELP_LAYER_CODE_SUPER_LOTO_SPEEDY,
        )

    /**
     * The enum constants use the EXCEPTIONNAL spelling, so any search for these events must use
     * that exact name.
     */
    private fun trackExceptionalDrawHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_EXCEPTIONNAL_DRAW,
            BetTrackingEvent.CLICK_HELP_LAYER_EXCEPTIONNAL_DRAW_SPEEDY,
        )

    private fun trackJokerPlusHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_JOKER_PLUS,
            BetTrackingEvent.CLICK_HELP_LAYER_JOKER_PLUS_SPEEDY,
        )

    private fun trackMyMillionHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_MY_MILLION,
            BetTrackingEvent.CLICK_HELP_LAYER_MY_MILLION_SPEEDY,
        )

    private fun trackSecondDrawHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_SECOND_DRAW,
            BetTrackingEvent.CLICK_HELP_LAYER_SECOND_DRAW_SPEEDY,
        )

    private fun trackStarPlusHelpLayer(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_HELP_LAYER_STAR_PLUS,
            BetTrackingEvent.CLICK_HELP_LAYER_STAR_PLUS_SPEEDY,
        )

    private fun trackSecondDrawSelection(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_SELECTION_SECOND_DRAW,
            BetTrackingEvent.CLICK_SELECTION_SECOND_DRAW_SPEEDY,
        )

    private fun trackStarPlusSelection(
        gameType: RenroVan,
        startingPointType: BetFormat,
    ): () -> Unit =
        trackAudience(
            gameType,
            startingPointType,
            BetTrackingEvent.CLICK_SELECTION_STAR_PLUS,
            BetTrackingEvent.CLICK_SELECTION_STAR_PLUS_SPEEDY,
        )
}
