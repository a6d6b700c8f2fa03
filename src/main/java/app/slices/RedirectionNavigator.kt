/*
 * Turns banner models into click actions and carries out open actions by starting activities from
 * the held context. toRedirection maps a banner and a redirection type to a ClickAction, or to
 * null when there is nothing to open. handleRedirection takes an OpenAction and dispatches it to
 * one of three private launchers: a deep link, a quick flash bet recap, or a game routing screen.
 * Every launch goes through ContextCompat.startActivity with no options bundle.
 */
package app.slices

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.banner.BannerEventUIModel
import app.banner.BannerGameUIModel
import app.banner.BannerImageUIModel
import app.banner.BannerQuickFlashUIModel
import app.banner.BannerObteVikUIModel
import app.banner.BannerTextUIModel
import app.banner.CountdownBannerModel
import app.bet.convert.toGameType
import app.bet.navigation.BetRecapLauncherNavigator
import app.betting.model.GameType
import app.deeplink.DeeplinkIntentFactory
import app.ext.withCrossButtonExtra
import app.home.action.ClickAction
import app.home.action.OpenAction
import app.home.ext.mapToGameType
import app.redirection.RedirectionType
import intents.DaldeRelRoutingIntents
import bet.detail.model.BetFormat

class RedirectionNavigator(
    private val context: Context,
) {

    /**
     * Converts the route string to a Uri and starts whatever intent DeeplinkIntentFactory builds
     * for it.
     */
    private fun openDeepLink(route: String) {
        val deeplinkNavigation = DeeplinkIntentFactory.createDeeplinkIntent(
            context = context,
            uri = route.toUri(),
        )
        ContextCompat.startActivity(
            context,
            deeplinkNavigation.intent,
            null
        )
    }

    private fun openBetGame(
        gameType: GameType,
        gameCode: String,
        offerCode: String
    ) {
        // Opens the routing activity for the given game and offer, adding the cross-button extra
        // to its intent before launch.
        ContextCompat.startActivity(
           context,
           DaldeRelRoutingIntents
               .createDaldeRelRoutingActivity(
                   context = context,
                   gameType = gameType,
                   gameCode = gameCode,
                   offerCode = offerCode,
               ).intent
               .withCrossButtonExtra(),
           null,
       )
    }

    private fun openQuickFlash(
        gameType: GameType
    ) {
       // When toGameType() yields null, the quick flash screen is not opened and the call does
       // nothing.
       gameType.toGameType()?.let {
           ContextCompat.startActivity(
               context,
               BetRecapLauncherNavigator.buildActivity(
                   context = context,
                   gameType = it,
                   startingPointType = BetFormat.QUICK_FLASH
               ).intent,
               null,
           )
       }
    }

    fun handleRedirection(
        redirection: OpenAction
    ) {
        when (redirection) {
            is OpenAction.OpenCrossSellItem -> {
                openDeepLink(redirection.route)
            }
            is OpenAction.OpenQuickFlash -> {
                openQuickFlash(redirection.gameType)
            }
            is OpenAction.OpenDaldeRel -> {
                openBetGame(redirection.gameType, redirection.gameCode, redirection.offerCode)
            }
        }
    }


    fun toRedirection(
        banner: CountdownBannerModel,
        redirectionType: RedirectionType,
    ): ClickAction? {
        // Event, game, image and text banners share one path, while any other banner type gives
        // null.
        return when (banner) {
            is BannerEventUIModel,
            is BannerGameUIModel,
            is BannerImageUIModel,
            is BannerTextUIModel -> {
                // The redirection type picks either the button's action or the banner route. A
                // null pick gives null instead of a click, so ACTION on a banner without a button
                // model returns null.
                when (redirectionType) {
                    RedirectionType.ACTION -> banner.buttonUIModel?.action
                    RedirectionType.ROUTE -> banner.route
                }?.let { ClickAction.BannerClick(it, banner.trackingData) }
            }
            is BannerQuickFlashUIModel -> {
                // Quick flash banners always produce a click, whatever the redirection type,
                // carrying only their mapped game type.
                ClickAction.BannerQuickFlashClick(
                    gameType = banner.gameType.mapToGameType(),
                )
            }
            is BannerObteVikUIModel -> {
                // Obte vik banners ignore the redirection type and need a route; without one the
                // result is null.
                banner.route?.let { route ->
                    ClickAction.BannerObteVikClick(route, banner.trackingData)
                }
            }
            else -> null
        }
    }

}
