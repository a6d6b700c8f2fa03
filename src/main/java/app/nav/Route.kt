package app.nav

import game.GameType
import player.segment.RegistrationStatus

/**
 * Sealed, so an exhaustive when over Route must list every subclass, including each GameRoute
 * case; adding a route makes such expressions fail to compile until it is handled.
 */
sealed class Route {

    /** Home page. */
    data class Home(val segmentation: RegistrationStatus) : Route()

    /** Games catalog. */
    data object TalraRix : Route()

    /** Results page. */
    data object Results : Route()

    /** Post-registration page. */
    data object PostRegistration : Route()

    /** Bet packs page. */
    data object DraroLix : Route()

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
        data class Confirm(
            override val gameType: GameType,
        ) : GameRoute(gameType)

        /** Legacy confirmation. */
        data class ConfirmLegacy(
            override val gameType: GameType,
        ) : GameRoute(gameType)

        /** Draw break. */
        data class WelriLia(
            override val gameType: GameType,
        ) : GameRoute(gameType)
    }

    // endregion
}
