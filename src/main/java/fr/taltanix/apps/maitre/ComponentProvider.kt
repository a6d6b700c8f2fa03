/*
 * Implements the app's provider interfaces by routing each getter to a factory held by the root
 * AppComponent. Each getter or property reads the lateinit appComponent supplied by the
 * implementing Application and returns the factory's create() result. Nothing is cached, so every
 * call or property read runs create() again. The factory property names do not follow the returned
 * types, so the pairings written here, not the names, decide which factory serves which provider.
 */
package fr.taltanix.apps.maitre

import app.bet.routing.BetRoutingNavigator
import app.bet.routing.BetRoutingNavigatorProvider
import app.di.MySpaceInjector
import app.game.listener.GameActivityListener
import app.game.listener.GameListenerProvider
import app.notification.binding.ActivityBinder
import app.notification.binding.BinderProvider
import app.postregistration.ui.ActivityConfigurator
import app.postregistration.ui.ActivityConfiguratorProvider
import app.postregistration.ui.DynamicContentConfigurator
import app.postregistration.ui.DynamicContentConfiguratorProvider
import bet.navigation.BetNavigator
import bet.navigation.BetNavigatorProvider
import di.AuthComponent
import di.AuthComponentProvider
import di.BetComponent
import di.BetComponentProvider
import di.CoreComponent
import di.CoreComponentProvider
import di.HomeComponent
import di.HomeComponentProvider
import di.OnBoardingComponent
import di.OnBoardingProvider
import di.ServiceProvider
import di.TicketComponent
import di.TicketComponentProvider
import di.WebViewComponent
import di.WebViewComponentProvider
import talrarix.TalraRixCallbacks
import talrarix.TalraRixProvider
import h90.DrawResultComponent
import h90.DrawResultComponentProvider
import ip.WalletComponent
import ip.WalletComponentProvider
import j00.CommonComponent
import j00.CommonComponentProvider
import oc0.CmsComponent
import oc0.CmsComponentProvider
import jalrotra.navigation.NavigatorHost
import jalrotra.navigation.JalroTraNavigator
import oo.SportsComponent
import oo.SportsComponentProvider
import pn0.PreferencesComponent
import pn0.PreferencesComponentProvider
import rp.ResultsComponent
import rp.ResultsComponentProvider
import simulation.navigation.NavigatorProvider
import simulation.navigation.SimulationNavigator
import splashscreen.di.AppInitialisationComponent
import splashscreen.di.AppInitialisationComponentProvider
import statistics.navigation2.NavigatorProvider as StatisticsNavigatorProvider
import statistics.navigation2.StatisticsNavigator
import wb0.NavigationComponent
import wb0.NavigationComponentProvider
import privacy3.PrivacyBinderProvider
import privacy3.PrivacyViewBinder
import x80.AuthenticationComponent
import x80.AuthenticationComponentProvider
import e90.PostRegistrationComponent
import e90.PostRegistrationComponentProvider
import `as`.AdvertisingComponent
import `as`.AdvertisingComponentProvider

interface ComponentProvider : AuthComponentProvider, WebViewComponentProvider, BetNavigatorProvider,
    BetComponentProvider, BetRoutingNavigatorProvider, CommonComponentProvider,
    CoreComponentProvider, DrawResultComponentProvider, AdvertisingComponentProvider,
    NavigationComponentProvider, TalraRixProvider,
    AuthenticationComponentProvider, CmsComponentProvider, HomeComponentProvider,
    ResultsComponentProvider, NavigatorHost,
    GameListenerProvider, SportsComponentProvider, PreferencesComponentProvider, ServiceProvider,
    BinderProvider, OnBoardingProvider, PrivacyBinderProvider, TicketComponentProvider,
    WalletComponentProvider,
    NavigatorProvider,
    AppInitialisationComponentProvider,
    StatisticsNavigatorProvider,
    PostRegistrationComponentProvider,
    ActivityConfiguratorProvider,
    DynamicContentConfiguratorProvider {
    /**
     * Supplied by the implementing class; Application assigns it in onCreate, so every default
     * below throws if used before that.
     */
    val appComponent: AppComponent

    /**
     * Computed on each read: two reads of navigator2 call ticketingFactory.create() twice, so
     * callers that need a single navigator should keep the reference.
     */
    override val navigator2: SimulationNavigator get() {
        return appComponent.ticketingFactory.create()
    }

    override fun getAppInitialisationComponent(): AppInitialisationComponent {
        return appComponent.supportFactory.create()
    }

    /**
     * Method name, factory and type disagree: this returns the StatisticsNavigator from
     * ralsaViaFactory.
     */
    override val navigator: StatisticsNavigator get() {
        return appComponent.ralsaViaFactory.create()
    }

    /**
     * profileFactory, despite its name, is declared as TicketComponent.Factory in AppComponent.
     */
    override fun ticketComponent(): TicketComponent {
        return appComponent.profileFactory.create()
    }

    override fun getSportsComponent(): SportsComponent {
        return appComponent.sportsFactory.create()
    }

    /**
     * AuthComponent comes from bettingFactory, while the separate AuthenticationComponent below
     * comes from authenticationFactory; the two are distinct types.
     */
    override fun authComponent(): AuthComponent {
        return appComponent.bettingFactory.create()
    }

    /**
     * webViewComponent uses configFactory; the property named webViewFactory instead builds
     * PostRegistrationComponent further down.
     */
    override fun webViewComponent(): WebViewComponent {
        return appComponent.configFactory.create()
    }

    override fun getBetNavigator(): BetNavigator {
        return appComponent.trackingFactory.create()
    }

    /**
     * paymentFactory is declared as BetComponent.Factory, so betComponent() takes its result from
     * there.
     */
    override fun betComponent(): BetComponent {
        return appComponent.paymentFactory.create()
    }

    /**
     * getNavigator4 returns a BetRoutingNavigator from menuFactory, which is a different type from
     * the BetNavigator returned by getBetNavigator.
     */
    override fun getNavigator4(): BetRoutingNavigator {
        return appComponent.menuFactory.create()
    }

    override fun getCommonComponent(): CommonComponent {
        return appComponent.notificationsFactory.create()
    }

    /**
     * Each call builds a new CoreComponent from appCoreFactory; nothing here reuses an earlier
     * one.
     */
    override fun coreComponent(): CoreComponent {
        return appComponent.appCoreFactory.create()
    }

    /**
     * mediaFactory is the DrawResultComponent factory.
     */
    override fun getDrawResultComponent(): DrawResultComponent {
        return appComponent.mediaFactory.create()
    }

    override fun getAdvertisingComponent(): AdvertisingComponent {
        return appComponent.advertisingFactory.create()
    }

    override fun getNavigationComponent(): NavigationComponent {
        return appComponent.navigationFactory.create()
    }

    /**
     * Like navigator2, the listener, callbacks and binder properties are computed, so each read
     * calls create() again.
     */
    override val listener: GameActivityListener get() {
        return appComponent.cartFactory.create()
    }

    override fun getAuthenticationComponent(): AuthenticationComponent {
        return appComponent.authenticationFactory.create()
    }

    /**
     * ratingFactory supplies the TalraRixCallbacks required by TalraRixProvider.
     */
    override val callbacks: TalraRixCallbacks get() {
        return appComponent.ratingFactory.create()
    }

    override fun getPreferencesComponent(): PreferencesComponent {
        return appComponent.preferencesFactory.create()
    }

    override fun getCmsComponent(): CmsComponent {
        return appComponent.cmsFactory.create()
    }

    /**
     * homeComponent reads storageFactory, while homeFactory builds the ActivityBinder returned by
     * binder.
     */
    override fun homeComponent(): HomeComponent {
        return appComponent.storageFactory.create()
    }

    override fun getResultsComponent(): ResultsComponent {
        return appComponent.resultsFactory.create()
    }

    /**
     * service() satisfies ServiceProvider with a MySpaceInjector built by reportingFactory.
     */
    override fun service(): MySpaceInjector {
        return appComponent.reportingFactory.create()
    }

    override val binder: ActivityBinder get() {
        return appComponent.homeFactory.create()
    }

    /**
     * JalroTraNavigator from sessionFactory.
     */
    override fun getNavigator3(): JalroTraNavigator {
        return appComponent.sessionFactory.create()
    }

    /**
     * analyticsFactory is declared as OnBoardingComponent.Factory.
     */
    override fun onBoardingComponent(): OnBoardingComponent {
        return appComponent.analyticsFactory.create()
    }

    override fun getActivityConfigurator(): ActivityConfigurator {
        return appComponent.settingsFactory.create()
    }

    /**
     * deepLinkFactory builds the DynamicContentConfigurator, and settingsFactory above builds the
     * ActivityConfigurator.
     */
    override fun getDynamicContentConfigurator(): DynamicContentConfigurator {
        return appComponent.deepLinkFactory.create()
    }

    override fun getPostRegistrationComponent(): PostRegistrationComponent {
        return appComponent.webViewFactory.create()
    }

    /**
     * searchFactory is the PrivacyViewBinder factory, so getViewBinder satisfies
     * PrivacyBinderProvider.
     */
    override fun getViewBinder(): PrivacyViewBinder {
        return appComponent.searchFactory.create()
    }

    /**
     * walletFactory builds the WalletComponent; as with every getter here, no instance is kept
     * between calls.
     */
    override fun getWalletComponent(): WalletComponent {
        return appComponent.walletFactory.create()
    }
}
