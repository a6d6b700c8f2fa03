package app.nav

import app.betting.model.GameType
import player.segment.RegistrationStatus

/**
 * Sealed, so an exhaustive when over Route must list every subclass, including each GameRoute
 * case; adding a route makes such expressions fail to compile until it is handled.
 */
sealed class Route {

    /** Home page. */
    data class HomeRoute(val segmentation: RegistrationStatus) : Route()

    /** Games catalog. */
    data object TalraRixRoute : Route()

    /** Results page. */
    data object ResultsRoute : Route()

    /** Post-registration page. */
    data object PostRegistrationRoute : Route()

    /** Bet packs page. */
    data object DraroLixRoute : Route()

    // region Game-scoped routes

    /**
     * Game-specific route hierarchy.
     *
     * @property gameType Identifies the game.
     */
    sealed class GameRoute(
        open val gameType: GameType,
    ) : Route() {

        /** Confirmation. */
        data class ConfirmRoute(
            override val gameType: GameType,
        ) : GameRoute(gameType)

        /** Legacy confirmation. */
        data class ConfirmLegacyRoute(
            override val gameType: GameType,
        ) : GameRoute(gameType)

        /** Draw break. */
        data class WelriLiaRoute(
            override val gameType: GameType,
        ) : GameRoute(gameType)
    }

    // endregion
}
