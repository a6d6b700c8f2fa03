/*
 * Binds BaseRouting to a host screen, either an activity or a fragment, wrapped in a
 * NavigationTarget. Every route method returns a fresh Launcher that forwards starts to that host,
 * so all destinations share one launch path unless a subclass overrides a route. The context is
 * read from the host on each access; for a fragment it is the fragment's activity. It also adds
 * search through SearchNavigator and the overridable searchRoute, and keeps an Origin that is
 * passed on when authentication starts.
 */
package app.routing

import navigation2.startModule
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.game.ui.NavigationTarget
import app.navigation.Origin
import app.nav.tabs.NavigationTab
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent
import intents.SearchIntents
import tabs.TabIntents
import ui.base.ViewModelActivity
import ui.base.ViewModelFragment

/**
 * The primary constructor is protected; callers use the activity or fragment constructors, which
 * default authSource to Origin.OTHER.
 */
open class HostRouting protected constructor(
    protected val host: NavigationTarget,
    private val authSource: Origin
) : BaseRouting() {

    constructor(activity: ViewModelActivity, authSource: Origin = Origin.OTHER) : this(
        NavigationTarget.ActivityTarget(activity), authSource
    )

    constructor(fragment: ViewModelFragment, authSource: Origin = Origin.OTHER) : this(
        NavigationTarget.FragmentTarget(fragment),
        authSource
    )

    /**
     * Created during construction; exposes the base destinations plus goToSearch, and is open so
     * subclasses can supply their own.
     */
    open val navigator: app.ui.contract.SearchNavigator = SearchNavigator()

    override fun helpRoute(): Launcher = Launcher()

    override fun responsibleGamingRoute(): Launcher = Launcher()

    override fun depositRoute(): Launcher = Launcher()

    override fun walletRoute(): Launcher = Launcher()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so any
     * navigation that reads context from a detached fragment fails here.
     */
    override val context: Context
        get() = when (host) {
            is NavigationTarget.ActivityTarget -> host.activity
            is NavigationTarget.FragmentTarget -> host.fragment.requireActivity()
        }

    override fun settingsRoute(): Launcher = Launcher()

    /**
     * Tabs open as a tab activity started through a new Launcher directly, not through a route
     * method.
     */
    override fun openTab(tab: NavigationTab) =
        Launcher().startModule(TabIntents.buildTabActivity(context, tab))

    /**
     * Authentication is started on the host itself with the stored authSource, not through a
     * Launcher.
     */
    override fun showAuthentication() {
        when (host) {
            is NavigationTarget.ActivityTarget -> host.activity.startAuthentication(authSource)
            is NavigationTarget.FragmentTarget -> host.fragment.startAuthentication(authSource)
        }
    }

    override fun creditRoute(): Launcher = Launcher()

    override fun externalRoute(): Launcher = Launcher()

    override fun favoritesRoute(): Launcher = Launcher()

    override fun gamePresentationRoute(): Launcher = Launcher()

    override fun loginRoute(): Launcher = Launcher()

    override fun pageRoute(): Launcher = Launcher()

    override fun retailerRoute(): Launcher = Launcher()

    override fun sportsRoute(): Launcher = Launcher()

    override fun playRoute(): Launcher = Launcher()

    override fun bingoRoute(): Launcher = Launcher()

    override fun bingoLobbyRoute(): Launcher = Launcher()

    override fun webViewRoute(): Launcher = Launcher()

    override fun illikoLobbyRoute(): Launcher = Launcher()

    override fun packRoute(): Launcher = Launcher()

    override fun packLobbyRoute(): Launcher = Launcher()

    override fun privacyRoute(): Launcher = Launcher()

    override fun receiptsRoute(): Launcher = Launcher()

    override fun gameResultRoute(gameType: KNGameTypeEnum): Launcher = Launcher()

    override fun retailRoute(): Launcher = Launcher()

    override fun scanRoute(): Launcher = Launcher()

    protected open fun searchRoute(): Launcher = Launcher()

    override fun statisticsRoute(): Launcher = Launcher()

    override fun mivaTorRoute(): Launcher = Launcher()

    override fun subscriptionRoute(): Launcher = Launcher()

    override fun falconRoute(): Launcher = Launcher()

    override fun vouchersRoute(): Launcher = Launcher()

    override fun browserRoute(): Launcher = Launcher()

    override fun registrationRoute(): Launcher = Launcher()

    /**
     * Holds no state and reads host on every call, so each new instance behaves the same.
     */
    protected inner class Launcher : ActivityLauncher {

        // Binding host to a local keeps the smart cast in each branch. Activity hosts go through
        // the top-level navigation2.startModule; fragment hosts use the fragment's startModule.
        override fun startModule(intent: ModuleComponent.ModuleIntent.Activity, options: Bundle?) {
            when (val target = host) {
                is NavigationTarget.ActivityTarget -> navigation2.startModule(
                    target.activity,
                    intent,
                    options
                )

                is NavigationTarget.FragmentTarget -> target.fragment.startModule(
                    intent,
                    options
                )
            }
        }

        // Starts a plain Intent on the activity or fragment, passing options through, null
        // included.
        override fun startActivity(intent: Intent, options: Bundle?) {
            when (val target = host) {
                is NavigationTarget.ActivityTarget -> target.activity.startActivity(intent, options)
                is NavigationTarget.FragmentTarget -> target.fragment.startActivity(intent, options)
            }
        }
    }

    protected open inner class SearchNavigator : Navigator(), app.ui.contract.SearchNavigator {

        /**
         * Opens a search activity for the given search type and lobby through searchRoute, which
         * subclasses can override to change the launcher.
         */
        override fun goToSearch(
            type: KNLobbyGameSearchTypeEnum,
            lobbyID: KNLobbyIdEnum
        ) = searchRoute().startModule(
            SearchIntents.buildSearchActivity(context, type, lobbyID),
        )
    }

    companion object
}
