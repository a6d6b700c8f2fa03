/*
 * Turns each request on the app's Navigator contract into a module descriptor or an Android
 * Intent, then hands it to the ActivityLauncher for that destination. Subclasses supply the
 * context, tab and authentication handling, and one route method per destination. The inner
 * Navigator only builds intents and picks the route, so a subclass can send different destinations
 * through different launchers. Most destinations use startModule, many wrapped with
 * withCrossButton. External URLs and statistics use startActivity instead. External launch
 * failures are logged under TAG and shown to the user as a long Toast instead of being thrown.
 */
package app.routing

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.account.nav.AccountNavigator
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.DraroLixIntents
import app.bet.navigation.BetRoutingIntents
import app.bet.navigation.RecapPackNavigator
import app.ralbevo.launch.BingoGameActivityFactory
import app.ralbevo.launch.IllikoGameActivityFactory
import app.ext.withCrossButton
import app.mapping.toMainDrawGameType
import app.navigation2.MaxBrightnessWebViewNavigator
import app.navigation2.WebViewNavigator
import app.nav.tabs.NavigationTab
import app.product.BingoVariant
import app.ticket.navigation.BavListNavigator
import app.ticket.navigation.BraleVoNavigator
import app.ticket.navigation.ReceiptsListNavigator
import app.privacy.PrivacyCookiesComponent
import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import fr.taltanix.tech.core.android.model.ModuleComponent
import intents.DaldeRelRoutingIntents
import intents.LobbyIntents
import history.TransactionHistoryActivityFactory.createTransactionHistoryActivity
import mapping.toGameId
import mapping.toStatisticsId
import navigation.intents.JalroTraIntents
import navigation.intents.CalvoRiaIntents
import navigation.intents.SettingsIntents
import notification.intent.NotificationCenterIntent
import favorite.navigation.FavoriteHomeNavigator
import resources.AnimationResources
import resources.CommonStrings
import app.ticket.navigation.BavListNavigator as VouchersNavigator
import logging.AppLogger
import telberex.DrawResultDetailsIntentFactory
import statistics.navigation.MivaTorNavigator
import statistics.navigation.StatisticsHomeNavigator

abstract class BaseRouting {

    /**
     * Abstraction over whatever actually starts screens: startModule takes a module descriptor,
     * startActivity takes a raw Intent. Both take an optional options Bundle that defaults to
     * null.
     */
    interface ActivityLauncher {
        fun startModule(intent: ModuleComponent.ModuleIntent.Activity, options: Bundle? = null)
        fun startActivity(intent: Intent, options: Bundle? = null)
    }

    /**
     * Inner, so every method reads the outer context and route methods at call time; each call
     * asks for its launcher anew and gets whatever the subclass returns then. Open, so subclasses
     * can override single destinations.
     */
    open inner class Navigator : app.ui.contract.Navigator {

        /**
         * Opens the URL in another app via ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK allows starting
         * from a non-activity context. ActivityNotFoundException, when no app handles the URI,
         * logs a warning and shows the noActivityFound toast. Any other Throwable logs an error
         * and shows startFailed, so a launch failure does not reach the caller.
         */
        override fun goToExternalUrl(url: String) =
            try {
                externalRoute().startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } catch (e: ActivityNotFoundException) {
                AppLogger.forTag(TAG).warn("No activity found for $url")
                Toast.makeText(context, CommonStrings.noActivityFound, Toast.LENGTH_LONG).show()
            } catch (t: Throwable) {
                AppLogger.forTag(TAG).error(t, "Failed to start activity for $url")
                Toast.makeText(context, CommonStrings.startFailed, Toast.LENGTH_LONG).show()
            }

        /**
         * Unlike goToExternalUrl, this keeps the user in the app: the URL opens in the
         * max-brightness web view module, with a cross button.
         */
        override fun goToWebPage(url: String) =
            pageRoute().startModule(
                MaxBrightnessWebViewNavigator.createActivity(
                    context,
                    url,
                )
                    .withCrossButton(),
            )

        override fun goToSubscription() =
            subscriptionRoute().startModule(
                AccountNavigator.registerIntent(context).withCrossButton(),
            )

        override fun goToNotifications() =
            sportsRoute().startModule(
                NotificationCenterIntent
                    .createActivity(context)
                    .withCrossButton(),
            )

        override fun goToRegistration() =
            registrationRoute().startModule(
                AccountNavigator.newsletterIntent(context).withCrossButton(),
            )

        /**
         * Builds no intent; the subclass's showAuthentication decides how sign-in is shown.
         */
        override fun goToAuthentication() = showAuthentication()

        override fun goToTrustedContact() =
            loginRoute().startModule(
                AccountNavigator.betLimitIntent(context).withCrossButton()
            )

        override fun goToPrivacyCenter() =
            privacyRoute().startModule(
                PrivacyCookiesComponent.buildActivity(context).withCrossButton()
            )

        override fun goToBackToHome() =
            retailerRoute().startModule(
                JalroTraIntents.createJalroTraIntent(context).withCrossButton()
            )

        override fun goToAccount() =
            helpRoute().startModule(
                AccountNavigator.codeConfirmationIntent(context).withCrossButton()
            )

        /**
         * goToDeposit, goToLoginHelp and goToCredit all build the same payment intent and differ
         * only in the route method that supplies the launcher.
         */
        override fun goToDeposit() =
            depositRoute().startModule(
                AccountNavigator.paymentIntent(context).withCrossButton()
            )

        /**
         * Not wrapped with withCrossButton, and launched through browserRoute, the same route
         * openUrl uses.
         */
        override fun goToBAV() {
            browserRoute().startModule(BavListNavigator.buildActivity(context))
        }

        override fun goToLoginHelp() =
            walletRoute().startModule(
                AccountNavigator.paymentIntent(context).withCrossButton()
            )

        override fun goToHelp() =
            responsibleGamingRoute().startModule(
                AccountNavigator.uploadDocumentAddIntent(context).withCrossButton()
            )

        override fun goBack() =
            loginRoute().startModule(
                AccountNavigator.paymentLimitIntent(context).withCrossButton()
            )

        override fun goToCredit() =
            creditRoute().startModule(
                AccountNavigator.paymentIntent(context).withCrossButton()
            )

        override fun goToSettings() =
            settingsRoute().startModule(
                SettingsIntents.createSettingsIntent(context).withCrossButton()
            )

        /**
         * Internal URLs open in the Illiko game activity built from the URL, launched through
         * webViewRoute.
         */
        override fun goToInternalUrl(url: String) =
            webViewRoute().startModule(IllikoGameActivityFactory.createActivity(context, url))

        /**
         * VouchersNavigator is an import alias of BavListNavigator, so this builds the same
         * activity as goToBAV but launches it through vouchersRoute.
         */
        override fun goToVouchers() =
            vouchersRoute().startModule(VouchersNavigator.buildActivity(context))

        /**
         * falconName is handed unchanged to the transaction history activity factory.
         */
        override fun goToFalcon(falconName: String) =
            falconRoute().startModule(
                createTransactionHistoryActivity(context, falconName)
                    .withCrossButton(),
            )

        /**
         * Tab destinations (my space, catalog, results, history, home) build nothing here; the
         * subclass's openTab decides how a tab is shown.
         */
        override fun goToMySpace() = openTab(NavigationTab.MY_SPACE)

        override fun goToPlay(
            gameType: KNGameTypeEnum,
            mode: KNBetModeEnum,
            drawMask: Int?,
            preference: KNBetPreferenceEnum,
        ) {
            // AMIGO, KENO and CRESCENDO use the newer routing intent, which ignores mode, drawMask
            // and preference. Every other game type goes to the legacy intent, with mode, drawMask
            // and preference passed on.
            when (gameType) {
                KNGameTypeEnum.AMIGO, KNGameTypeEnum.KENO, KNGameTypeEnum.CRESCENDO -> {
                    playRoute().startModule(BetRoutingIntents.createIntent(context, gameType))
                }

                else -> {
                    // The arguments after preference are named, so betMode and drawMask bind by
                    // name; a null drawMask is passed through as null.
                    playRoute().startModule(
                        BetLegacyIntents.createLegacyIntent(
                            context, gameType, preference,
                                betMode = mode, drawMask = drawMask
                        )
                    )
                }
            }
        }

        override fun goToMoreGames() = openTab(NavigationTab.CATALOG)

        override fun goToPlayBingo(
            gameType: KNGameTypeEnum,
            gameId: String,
            url: String,
        ) =
            bingoRoute().startModule(
                BingoGameActivityFactory.createActivity(context, url),
            )

        /**
         * Both lobbies use the same lobby activity factory. The Illiko lobby also passes
         * Lobby.Illiko(id) to select the lobby; the bingo lobby passes only its variant.
         */
        override fun goToPlayBingoLobby() = bingoLobbyRoute().startModule(LobbyIntents.createLobbyActivity(context, BingoVariant.BINGO))

        override fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum) = illikoLobbyRoute().startModule(LobbyIntents.createLobbyActivity(context, BingoVariant.ILLIKO, Lobby.Illiko(id)))

        override fun goToPlayPack(id: String) {
            packRoute().startModule(RecapPackNavigator.buildActivity(context, id))
        }

        override fun goToPlayPackLobby() {
            packLobbyRoute().startModule(DraroLixIntents.createIntent(context))
        }

        override fun goToResults() = openTab(NavigationTab.RESULTS)

        override fun goToReceipts() =
            receiptsRoute().startModule(
                ReceiptsListNavigator.buildActivity(context).withCrossButton(),
            )

        /**
         * Opens the URL in the in-app web view module through browserRoute, without a cross
         * button.
         */
        override fun openUrl(url: String) {
            browserRoute().startModule(WebViewNavigator.createUrlActivity(context, url))
        }

        /**
         * Checks installed apps before launching. An empty query result or an
         * ActivityNotFoundException falls back to goToExternalUrl(fallbackUrl), which has its own
         * error handling. Any other failure only logs and shows the startFailed toast, with no
         * fallback.
         */
        override fun openDeeplink(
            deeplink: String,
            fallbackUrl: String,
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                // setFlags replaces any existing flags and returns the same Intent, so the chained
                // data assignment applies to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .data = Uri.parse(deeplink)
                val packageManager: PackageManager = context.packageManager
                // Flags 0 applies no MATCH_DEFAULT_ONLY filtering, so any activity whose filter
                // matches counts. On Android 11 and later, only apps visible to this package are
                // listed, so an empty list can also mean the handler is not visible.
                val activities =
                    packageManager.queryIntentActivities(
                        intent,
                        0,
                    )

                // No installed app handles the deeplink: open the fallback URL instead
                if (activities.isEmpty()) {
                    goToExternalUrl(fallbackUrl)
                } else {
                    // Started directly on context, not through a route launcher, so the subclass's
                    // ActivityLauncher is bypassed here; NEW_TASK covers a non-activity context.
                    context.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                AppLogger.forTag(TAG).warn("No activity found for $deeplink")
                goToExternalUrl(fallbackUrl)
            } catch (t: Throwable) {
                AppLogger.forTag(TAG).error(t, "Failed to start activity for $deeplink")
                Toast.makeText(context, CommonStrings.startFailed, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * The only destination that builds a module and then unwraps its raw intent for
         * startActivity instead of passing the module to startModule.
         */
        override fun goToStatistics() =
            statisticsRoute().startActivity(
                StatisticsHomeNavigator
                    .createActivity(context)
                    .intent,
            )

        override fun goToRetail() =
            retailRoute().startModule(
                CalvoRiaIntents.createCalvoRiaIntent(context).withCrossButton(),
            )

        override fun goToRetailerDetails(retailerId: String) =
            retailerRoute().startModule(
                JalroTraIntents
                    .createJalroTraActivationIntent(context, retailerId)
                    .withCrossButton(),
            )

        /**
         * Built with newHomeComponent and not wrapped with withCrossButton.
         */
        override fun goToFavorites() = favoritesRoute().startModule(FavoriteHomeNavigator.newHomeComponent(context))

        override fun goToHistory() = openTab(NavigationTab.HISTORY)

        override fun goToScan() =
            scanRoute().startModule(
                BraleVoNavigator.buildActivity(context).withCrossButton(),
            )

        override fun goToHome() = openTab(NavigationTab.HOME)

        /**
         * The game type is converted with toStatisticsId before it reaches the activity.
         */
        override fun goToMivaTor(gameType: KNGameTypeEnum) {
            mivaTorRoute().startModule(MivaTorNavigator.createActivity(context, gameType.toStatisticsId()))
        }

        /**
         * The launcher is chosen per game type, so a subclass can route results of different games
         * differently. gameEid is passed as its decimal string; for example, 42L becomes "42".
         */
        override fun goToGame(
            gameType: KNGameTypeEnum,
            gameEid: Long,
        ) {
            gameResultRoute(gameType).startModule(
                DrawResultDetailsIntentFactory
                    .createDrawResultDetailsIntent(context, gameType.toMainDrawGameType(), gameEid.toString())
                    .withCrossButton(),
            )
        }

        override fun goToGamePresentation(
            gameType: KNGameTypeEnum,
            gameCode: String,
            offerCode: String,
            provider: String,
        ) {
            // Custom enter animation with exit animation 0, meaning no animation for the outgoing
            // screen. This bundle is the only options value any Navigator method passes to a
            // launcher.
            val options = ActivityOptions.makeCustomAnimation(context, AnimationResources.enter, 0).toBundle()
            gamePresentationRoute().startModule(
                DaldeRelRoutingIntents
                    .createDaldeRelRoutingActivity(
                        context,
                        gameType.toGameId(),
                        gameCode,
                        offerCode,
                    ).withCrossButton(),
                options,
            )
        }
    }

    /**
     * Called by goToAuthentication; the subclass decides how authentication starts.
     */
    protected abstract fun showAuthentication()

    /**
     * Receives every tab destination: home, catalog, results, history and my space.
     */
    protected abstract fun openTab(tab: NavigationTab)

    /**
     * Read on every Navigator call and used to build all intents and toasts, so it must be usable
     * whenever navigation happens.
     */
    protected abstract val context: Context

    /**
     * Each destination gets its launcher through one of these methods, so a subclass can give
     * destinations separate launchers; gameResultRoute also receives the game type.
     */
    protected abstract fun gamePresentationRoute(): ActivityLauncher
    protected abstract fun registrationRoute(): ActivityLauncher
    protected abstract fun privacyRoute(): ActivityLauncher
    protected abstract fun loginRoute(): ActivityLauncher
    protected abstract fun subscriptionRoute(): ActivityLauncher
    protected abstract fun helpRoute(): ActivityLauncher
    protected abstract fun responsibleGamingRoute(): ActivityLauncher
    protected abstract fun browserRoute(): ActivityLauncher
    protected abstract fun receiptsRoute(): ActivityLauncher
    protected abstract fun walletRoute(): ActivityLauncher
    protected abstract fun pageRoute(): ActivityLauncher
    protected abstract fun creditRoute(): ActivityLauncher
    protected abstract fun favoritesRoute(): ActivityLauncher
    protected abstract fun depositRoute(): ActivityLauncher
    protected abstract fun webViewRoute(): ActivityLauncher
    protected abstract fun statisticsRoute(): ActivityLauncher
    protected abstract fun mivaTorRoute(): ActivityLauncher
    protected abstract fun settingsRoute(): ActivityLauncher
    protected abstract fun playRoute(): ActivityLauncher
    protected abstract fun bingoRoute(): ActivityLauncher
    protected abstract fun illikoLobbyRoute(): ActivityLauncher
    protected abstract fun packRoute(): ActivityLauncher
    protected abstract fun packLobbyRoute(): ActivityLauncher
    protected abstract fun bingoLobbyRoute(): ActivityLauncher
    protected abstract fun scanRoute(): ActivityLauncher
    protected abstract fun retailRoute(): ActivityLauncher
    protected abstract fun retailerRoute(): ActivityLauncher
    protected abstract fun sportsRoute(): ActivityLauncher
    protected abstract fun gameResultRoute(gameType: KNGameTypeEnum): ActivityLauncher

    protected abstract fun externalRoute(): ActivityLauncher

    protected abstract fun falconRoute(): ActivityLauncher

    protected abstract fun vouchersRoute(): ActivityLauncher

    companion object {
        /**
         * Log tag for launch failures in goToExternalUrl and openDeeplink.
         */
        private const val TAG = "BaseRouting"
    }
}
