/*
 * Turns deeplink destinations into back stacks of activities and launches them. Each route method
 * creates a new TabNavigator that queues intents in its own TaskStackBuilder. addTab queues a tab
 * activity and addGameType queues a lobby activity. startModule or open then launches the queue
 * with either the given options or those passed to AppNavigator. When isFromInApp is set, the tab
 * and lobby are not queued unless forced, and startModule starts its one activity directly. The
 * router property, a DeeplinkNavigator, maps router calls onto these routes.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.routing.BaseRouting
import app.routing.BaseRouting.ActivityLauncher
import app.routing.BaseRouting.Navigator
import analytics.trackScreen
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent
import app.account.nav.AccountNavigator
import navigation.intents.JalroTraIntents
import app.navigation.Origin
import app.splash.SplashIntents
import app.ext.asDeepLink
import app.ext.withCrossButton
import navigation.DeeplinkRouter
import navigation.DeeplinkRouting
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import tabs.TabIntents
import app.nav.tabs.NavigationTab
import intents.LobbyIntents
import app.product.BingoVariant

/**
 * The flags are fixed for the instance. isDeeplink decides whether asDeepLink is called on each
 * queued tab intent. isFromShortcut turns on shortcut screen tracking. isFromInApp switches
 * launches from a rebuilt stack to a single activity. options is the fallback Bundle for any
 * launch that passes none.
 */
class AppNavigator(override val context: Context, private val options: Bundle?, private val trackers: TrackerCollection, private val isDeeplink: Boolean, private val isFromShortcut: Boolean, private val isFromInApp:Boolean) : BaseRouting(), DeeplinkRouting {

    /**
     * Routes only build the queue and return it; nothing starts until startModule or open is
     * called on the returned launcher. Out of the app this queues the My Space tab, so the module
     * started on top goes back to that tab.
     */
    override fun settingsRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun statisticsRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun mivaTorRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun subscriptionRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun falconRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HISTORY)

    override fun helpRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun responsibleGamingRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun depositRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun vouchersRoute(): ActivityLauncher {
        if (isFromShortcut) {
            trackers.pianoAnalytics.trackScreen(AnalyticsScreen.SHORTCUTS_VOUCHERS.segments)
        }
        return TabNavigator().addTab(NavigationTab.MY_SPACE)
    }

    override fun browserRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    /**
     * Only the RESULTS tab opened from a shortcut is tracked. In-app, addTab gets forceAddStack
     * true so the tab is still queued; without it the queue would be empty and
     * TaskStackBuilder.startActivities would throw.
     */
    override fun openTab(tab: NavigationTab) {
        when (tab) {
            NavigationTab.RESULTS -> if (isFromShortcut) {
                trackers.pianoAnalytics.trackScreen(AnalyticsScreen.SHORTCUTS_RESULTS.segments)
            }
            else -> Unit
        }
        if (isFromInApp){
            TabNavigator().addTab(tab,true).open()
        }else{
            TabNavigator().addTab(tab).open()
        }
    }

    /**
     * Out of the app the stack becomes the My Space tab and then the login screen with
     * Origin.DEEPLINK; in-app, only the login screen is started, directly.
     */
    override fun showAuthentication() {
        if (isFromShortcut) {
            trackers.pianoAnalytics.trackScreen(AnalyticsScreen.SHORTCUTS_ACCOUNT.segments)
        }
        TabNavigator().addTab(NavigationTab.MY_SPACE).startModule(AccountNavigator.loginIntent(context, Origin.DEEPLINK))
    }

    override fun walletRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun creditRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    /**
     * No tab is queued here, so the stack holds only the intent later passed to startModule.
     */
    override fun externalRoute() = TabNavigator()

    override fun favoritesRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun gamePresentationRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    override fun loginRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun pageRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun retailerRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun registrationRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun sportsRoute(): ActivityLauncher = TabNavigator()

    override fun playRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    override fun bingoRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    /**
     * Out of the app the queue becomes [Home tab, BINGO lobby with a cross button]. In-app both
     * steps are skipped and only the started module opens.
     */
    override fun bingoLobbyRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME).addGameType(BingoVariant.BINGO)

    /**
     * Queues the ILLIKO lobby variant above Home, with the same in-app rule as bingoLobbyRoute.
     */
    override fun webViewRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME).addGameType(BingoVariant.ILLIKO)

    override fun illikoLobbyRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    override fun packRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    override fun packLobbyRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.HOME)

    override fun privacyRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun receiptsRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun gameResultRoute(gameType: KNGameTypeEnum): ActivityLauncher = TabNavigator().addTab(NavigationTab.RESULTS)

    override fun retailRoute(): ActivityLauncher = TabNavigator().addTab(NavigationTab.MY_SPACE)

    override fun scanRoute(): ActivityLauncher {
        if (isFromShortcut) {
            trackers.pianoAnalytics.trackScreen(AnalyticsScreen.SHORTCUTS_SCAN.segments)
        }
        return TabNavigator().addTab(NavigationTab.HOME)
    }

    /**
     * Created once per AppNavigator. As an inner class it uses this navigator's context and route
     * methods.
     */
    override val router: DeeplinkRouter = DeeplinkNavigator()

    private inner class DeeplinkNavigator : Navigator(), DeeplinkRouter {

        // Always starts a fresh stack that holds only the splash deeplink activity, carrying the
        // uri or the host. It passes no options and ignores isFromInApp.
        private fun openUri(deeplink: Uri?, host: String?) {
            TaskStackBuilder.create(context).addNextIntent(SplashIntents.createDeeplinkActivity(context, deeplink, host).intent).startActivities()
        }

        override fun goToLauncherUrl(host: String?) = openUri(null, host)

        override fun goToLauncherUri(deeplink: Uri?) = openUri(deeplink, null)

        override fun goToWebview(url: String) = openUrl(url)

        // Through retailerRoute, the card screen sits above the My Space tab and shows a cross
        // button.
        override fun goToMyFdjCard() =
            retailerRoute().startModule(JalroTraIntents.createJalroTraIntent(context).withCrossButton())

        override fun goToLimit() = openAccountPage(AccountNavigator.betLimitIntent(context))

        override fun goToLimitDepot() = openAccountPage(AccountNavigator.paymentLimitIntent(context))

        override fun goToDepot() = goToDeposit()

        override fun goToAddressCode() = openAccountPage(AccountNavigator.codeConfirmationIntent(context))

        override fun goToIdentity() = openAccountPage(AccountNavigator.uploadDocumentIdIntent(context))

        override fun goToUploadDocument() = openAccountPage(AccountNavigator.uploadDocumentAddIntent(context))

        override fun goToConsentMail() = openAccountPage(AccountNavigator.newsletterIntent(context))

        override fun goToExternalApp(deeplink: String, storeUrl: String) = openDeeplink(deeplink, storeUrl)

        /**
         * The winning url was stored by the deeplink handler before this call; the page opens in
         * the webview.
         */
        override fun goToPassVirementGagnant(url: String) = openUrl(url)

        override fun goToPlayCatalogLobby() = goToMoreGames()

        override fun goToPlayIllikoUrl(url: String) = goToInternalUrl(url)

        override fun goToResultDetails(gameType: KNGameTypeEnum, gameEid: Long) = goToGame(gameType, gameEid)

        /**
         * Account pages open above the My Space tab, with a cross button.
         */
        private fun openAccountPage(intent: ModuleComponent.ModuleIntent.Activity) =
            loginRoute().startModule(intent.withCrossButton())
    }

    /**
     * Each instance owns one TaskStackBuilder whose queued intents are never removed, so starting
     * the same instance again relaunches them.
     */
    protected inner class TabNavigator : ActivityLauncher {
        override fun startModule(intent: ModuleComponent.ModuleIntent.Activity, options: Bundle?) {
            // An explicit options Bundle wins, and null falls back to the one given to
            // AppNavigator. For example, startModule(intent, null) from a route launches with the
            // constructor's options.
            val finalOptions = if (options !=null) options else this@AppNavigator.options
            // In-app navigation starts the activity directly instead of through the tab stack
            if (isFromInApp) {
                startActivity(intent.intent,finalOptions)
            } else {
                // The module intent is queued last, so it ends up on top, and back goes to any tab
                // queued before it.
                taskStackBuilder.addNextIntent(intent.intent).startActivities(finalOptions)
            }
        }

        override fun startActivity(intent: Intent, options: Bundle?) {
            context.startActivity(intent, options)
        }

        private val taskStackBuilder = TaskStackBuilder.create(context)

        /**
         * forceAddStack queues the tab even in-app; without it, in-app calls add nothing. Returns
         * this for chaining.
         */
        fun addTab(tab: NavigationTab,forceAddStack:Boolean = false) = apply {
            if (!isFromInApp || forceAddStack) {
                val intent = TabIntents.buildTabActivity(context, tab).apply { if (isDeeplink) asDeepLink() }
                taskStackBuilder.addNextIntent(intent.intent)
            }
        }

        /**
         * There is no force option, so in-app this never queues the lobby.
         */
        fun addGameType(type: BingoVariant) = apply {
            if (!isFromInApp) {
                taskStackBuilder.addNextIntent(LobbyIntents.createLobbyActivity(context, type).withCrossButton().intent)
            }
        }

        /**
         * Launches the queue with the constructor options only, with no per-call override as in
         * startModule.
         */
        fun open(): Unit = taskStackBuilder.startActivities(options)
    }
}
