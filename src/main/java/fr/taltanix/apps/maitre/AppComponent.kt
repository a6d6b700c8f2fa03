/*
 * Declares the app's root Dagger component, built by its factory from an AppModule and an
 * AppEnvironment. Application.onCreate creates it and then calls injectApplication on itself.
 * ComponentProvider turns each exposed factory into the matching component, navigator or binder by
 * calling create() on it. The component has to exist before any of those getters run, because they
 * all read the lateinit appComponent.
 */
package fr.taltanix.apps.maitre

import app.config.AppEnvironment
import app.bet.routing.BetRoutingNavigator
import app.di.AppModule
import app.di.MySpaceInjector
import app.game.listener.GameActivityListener
import app.notification.binding.ActivityBinder
import app.postregistration.ui.ActivityConfigurator
import app.postregistration.ui.DynamicContentConfigurator
import bet.navigation.BetNavigator
import dagger.Component
import di.AuthComponent
import di.BetComponent
import di.CoreComponent
import di.HomeComponent
import di.OnBoardingComponent
import di.TicketComponent
import di.WebViewComponent
import talrarix.TalraRixCallbacks
import h90.DrawResultComponent
import ip.WalletComponent
import j00.CommonComponent
import oc0.CmsComponent
import jalrotra.navigation.JalroTraNavigator
import oo.SportsComponent
import pn0.PreferencesComponent
import rp.ResultsComponent
import simulation.navigation.SimulationNavigator
import splashscreen.di.AppInitialisationComponent
import statistics.navigation2.StatisticsNavigator
import wb0.NavigationComponent
import privacy3.PrivacyViewBinder
import x80.AuthenticationComponent
import e90.PostRegistrationComponent
import `as`.AdvertisingComponent

@Component(
    modules = [AppModule::class, AppEnvironment::class]
)
interface AppComponent {
    /**
     * Members-injection method: Dagger fills the Application's injectable members from this graph,
     * and Application.onCreate calls it right after building the component.
     */
    fun injectApplication(application: Application)

    @Component.Factory
    interface Factory {
        // The generated DaggerAppComponent.factory() returns an implementation of this.
        // Application passes both modules using these parameter names, so renaming a parameter
        // breaks those named arguments.
        fun create(
            coreModule: AppModule,
            coreDomainModule: AppEnvironment,
        ): AppComponent
    }

    /**
     * The property names here do not follow the factory types they hold; for example,
     * ticketingFactory holds SimulationNavigator.Factory. Look up a factory by its type, and check
     * which ComponentProvider getter reads it before renaming or retyping it.
     */
    val ticketingFactory: SimulationNavigator.Factory
    val bettingFactory: AuthComponent.Factory
    val notificationsFactory: CommonComponent.Factory
    val authenticationFactory: AuthenticationComponent.Factory
    val sportsFactory: SportsComponent.Factory
    val paymentFactory: BetComponent.Factory
    val analyticsFactory: OnBoardingComponent.Factory
    val navigationFactory: NavigationComponent.Factory
    val searchFactory: PrivacyViewBinder.Factory
    val walletFactory: WalletComponent.Factory
    val ralsaViaFactory: StatisticsNavigator.Factory
    val preferencesFactory: PreferencesComponent.Factory
    val homeFactory: ActivityBinder.Factory
    val trackingFactory: BetNavigator.Factory
    val webViewFactory: PostRegistrationComponent.Factory
    val cartFactory: GameActivityListener.Factory
    val deepLinkFactory: DynamicContentConfigurator.Factory
    val supportFactory: AppInitialisationComponent.Factory
    val settingsFactory: ActivityConfigurator.Factory
    val profileFactory: TicketComponent.Factory
    val sessionFactory: JalroTraNavigator.Factory
    val reportingFactory: MySpaceInjector.Factory
    val cmsFactory: CmsComponent.Factory
    val resultsFactory: ResultsComponent.Factory
    val mediaFactory: DrawResultComponent.Factory
    val advertisingFactory: AdvertisingComponent.Factory
    val storageFactory: HomeComponent.Factory
    val ratingFactory: TalraRixCallbacks.Factory
    val configFactory: WebViewComponent.Factory
    val menuFactory: BetRoutingNavigator.Factory
    val appCoreFactory: CoreComponent.Factory
}
