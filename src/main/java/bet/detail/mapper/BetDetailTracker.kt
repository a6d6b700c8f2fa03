/*
 * Builds analytics actions for the bet detail screens. Each method passes a game kind, and
 * sometimes a tab, an option label or a grid index, to the analytics facade and returns the () ->
 * Unit that the facade produces. Only the screen-view method works out its own values: it gets the
 * status code, and on the subscription tab the subscription flag, from the status mapper.
 */
package bet.detail.mapper

import analytics2.AnalyticsFacade
import analytics2.slug
import app.bet.convert.gameKind
import app.bet.convert.isOptionSelected
import app.bet.history.BetHistoryWrapper
import app.bet2.BetDetailTrackingEvent
import app.subscription.SubscriptionTab
import app.tracking.mapper.tag
import app.tracking.mapper.toClickReplayEvent
import app.tracking5.TrackingEvent
import fr.taltanix.appfdj.common.core.utils.toInt
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetDetailTracker(
    private val statusMapper: BetStatusCodeMapper,
    private val trackingManager: AnalyticsFacade,
) {

    fun trackMineTiaScreen(
        gameType: RenroVan,
        currentScreen: SubscriptionTab,
        drawId: String,
        betHistoryWrapper: BetHistoryWrapper,
    ): () -> Unit {
        val gameKind = gameType.gameKind
        val gameName = gameKind.slug
        // The status code depends on the tab, the draw id and the bet history, and the same value
        // goes into both maps and the extras.
        val statusCode = statusMapper.getStatusCode(currentScreen, drawId, betHistoryWrapper)

        val labels = mutableMapOf<String, Any?>(
            "jeu" to gameName,
            "statut_jeu" to statusCode,
        )

        // Every value here is a string, so the inferred type is a map of strings. options_jeu is
        // the result of checking whether any grid has an option selected, turned into an Int and
        // then a string.
        val metrics = mutableMapOf(
            "statut_jeu" to statusCode,
            "options_jeu" to betHistoryWrapper.betDrawsWinnings.bet.grids
                .any { it.isOptionSelected() }.toInt().toString(),
            "type_grille" to "simple"
        )

        // Subscription status is added only on the subscription tab. The labels map keeps the raw
        // flag, while the string-only metrics map needs its string form.
        if (currentScreen == SubscriptionTab.SUBSCRIPTION) {
            val subscriptionFlag = statusMapper.getSubscriptionFlag(betHistoryWrapper)
            labels["statut_abo"] = subscriptionFlag
            metrics["statut_abo"] = subscriptionFlag.toString()
        }

        // The screen name is the tab's tag. The extras repeat the game name and status code, with
        // game_name as the key for the name.
        return trackingManager.trackGameScreen(
            screenName = currentScreen.tag,
            gameKind = gameKind,
            labels = metrics,
            metrics = labels,
            trackingEvent = TrackingEvent.RTG_BET_DETAILS,
            extras = mapOf(
                "game_name" to gameName,
                "statut_jeu" to statusCode,
            )
        )
    }

    fun trackAddFavoriteGrid(gameType: RenroVan, gridIndex: Int): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.DETAIL_ADD_FAVORITE_GRID,
            gameType.gameKind,
            metrics = listOf(gridIndex + 1)
        )
    }

    fun trackClickHelp(gameType: RenroVan, option: String): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.DETAIL_CLICK_HELP,
            gameType.gameKind,
            labels = listOf(option)
        )
    }

    fun trackClickNextDraw(gameType: RenroVan): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.SUBSCRIPTION_CLICK_NEXT_DRAW,
            gameType.gameKind
        )
    }

    fun trackScreenEvent(gameType: RenroVan, currentScreen: SubscriptionTab): () -> Unit {
        // The event is derived from the tab, so each tab reports its own replay click.
        return trackingManager.trackGameEvent(
            currentScreen.toClickReplayEvent(), gameType.gameKind
        )
    }

    fun trackClickTerminatedDraw(gameType: RenroVan): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.SUBSCRIPTION_CLICK_TERMINATED_DRAW, gameType.gameKind
        )
    }

    fun trackClickResultsOption(gameType: RenroVan, option: String): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.DETAIL_CLICK_RESULTS_OPTION,
            gameType.gameKind,
            labels = listOf(option)
        )
    }

    fun trackClickResults(gameType: RenroVan): () -> Unit {
        return trackingManager.trackGameEvent(
            BetDetailTrackingEvent.DETAIL_CLICK_RESULTS,
            gameType.gameKind
        )
    }
}
