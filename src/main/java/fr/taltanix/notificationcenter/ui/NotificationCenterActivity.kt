/*
 * Hosts the notification center as a Compose screen and turns the screen's navigation requests
 * into launched activities or in-place actions. In onCreate, dependencies are bound first. Then
 * two collectors start, each active only while the activity is started. One collects effects from
 * NotificationCenterViewModel and the other collects events from PromotionDetailViewModel. Both
 * view models come from the injected factory. The UI reads state, purse amount and events from the
 * notification view model, and every resume asks that view model to reload notifications.
 */
package fr.taltanix.notificationcenter.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.account.nav.AccountNavigator
import app.banner.TextUIModel
import app.deeplink.DeeplinkIntentFactory
import app.ext2.finishAndAnimateToBottom
import app.navigation2.WebViewNavigator
import app.routing.HostRouting
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.viewmodel4.MapViewModelFactory
import app.notification.binding.BinderProvider
import app.notification.NavigationAction
import app.notification.NotificationAction as UIEvent
import home.action.BottomSheetRedirection
import home.action.PromotionAction
import notification.intent.JalroTraOnboardingIntent
import notification.ui.component.NotificationCenterScreen
import notificationcenter.viewmodel.NotificationCenterViewModel
import promotion.detail.missions.PromotionDetailScreen
import promotion.detail.viewmodel.PromotionDetailViewModel
import ui.base.ViewModelActivity

class NotificationCenterActivity : ViewModelActivity() {

    /**
     * Set by bindNotificationCenter in onCreate, so it must be bound before any code below first
     * reads either view model.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Both view models are created lazily by viewModels on first access, through the same factory.
     */
    private val notificationViewModel by viewModels<NotificationCenterViewModel> { viewModelFactory }
    private val redirectionViewModel by viewModels<PromotionDetailViewModel> { viewModelFactory }

    /**
     * Passes the activity's own redirectionViewModel, so the events that the shown screen triggers
     * reach observeBottomSheetRedirections.
     */
    private fun showRedirectionTitle(title: TextUIModel) {
        PromotionDetailScreen.show(this@NotificationCenterActivity, title, redirectionViewModel)
    }
    /**
     * Both branches launch with the same boolean extra set to true, matching what
     * handleRedirection adds to its intents.
     */
    private fun handleBottomSheetRedirection(redirection: BottomSheetRedirection) {
        when (redirection) {
            is BottomSheetRedirection.Browser -> {
                val intent = buildBrowserIntent(redirection.url)
                startActivity(intent.putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
            }
            is BottomSheetRedirection.DeeplinkRedirection -> {
                val intent = buildWebIntent(redirection.uri)
                startActivity(intent.putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
            }
        }
    }

    /**
     * The when yields a nullable intent. OpenBottomSheet and CatalogLobby act directly and yield
     * null, while every other action yields an intent that is launched below.
     */
    private fun handleRedirection(redirection: NavigationAction) {

        val navigationIntent = when (redirection) {
            NavigationAction.UploadCodeConf -> buildProfileIntent()
            NavigationAction.UploadDocumentADD -> buildSignUpIntent()
            NavigationAction.UploadDocumentID -> buildPasswordIntent()
            NavigationAction.LIMIT -> buildSettingsIntent()
            NavigationAction.ConsentMail -> buildHomeIntent()
            NavigationAction.OpenPurse -> buildResponsibleGamingIntent()
            is NavigationAction.OpenBottomSheet -> {
                // The view model receives InitPromotion with the id and title before the screen is
                // shown for that title.
                redirectionViewModel.onEvent(
                    PromotionAction.InitPromotion(
                        redirection.promotionId, redirection.promotionTitle
                    )
                )

                showRedirectionTitle(redirection.promotionTitle)
                null
            }

            is NavigationAction.WebView -> buildBrowserIntent(redirection.url)
            is NavigationAction.Deeplink -> buildWebIntent(redirection.uri)
            NavigationAction.CatalogLobby -> {
                // A new HostRouting is built on each call and navigates by itself, so null stops
                // startActivity from running.
                HostRouting(this@NotificationCenterActivity).navigator.goToMoreGames(); null
            }
            NavigationAction.OpenJalroTraOnBoarding ->
               buildFallbackIntent()
        }

        // Null means the action was already handled above, so nothing is launched.
        navigationIntent?.let {
            startActivity(
                it.putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
            )
        }
    }


    private fun buildSettingsIntent() = AccountNavigator.betLimitIntent(this).toIntent()

    private fun buildWebIntent(uri: String) =
        DeeplinkIntentFactory.createDeeplinkIntent(this, Uri.parse(uri)).toIntent()


    private fun buildHomeIntent() = AccountNavigator.betLimitIntent(this).toIntent()



    private fun buildFallbackIntent() =
        JalroTraOnboardingIntent.createActivity(this@NotificationCenterActivity).toIntent()

    private fun buildResponsibleGamingIntent() = AccountNavigator.paymentIntent(this).toIntent()



    private fun buildProfileIntent() = AccountNavigator.codeConfirmationIntent(this).toIntent()

    private fun buildSignUpIntent() = AccountNavigator.uploadDocumentAddIntent(this).toIntent()

    private fun buildPasswordIntent() = AccountNavigator.uploadDocumentIdIntent(this).toIntent()

    private fun buildBrowserIntent(url: String) =
        WebViewNavigator.createUrlActivity(this, url).toIntent()

    /**
     * repeatOnLifecycle starts the inner collection each time the activity reaches STARTED and
     * cancels it when it falls below. Events are therefore not handled while the activity is
     * stopped. The handler does not suspend, so collectLatest cannot interrupt a running handler.
     */
    private fun observeBottomSheetRedirections() {
        with(lifecycleScope) {
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        redirectionViewModel.events.collectLatest { redirection ->
                            handleBottomSheetRedirection(
                                redirection
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lifecycle-bound pattern, applied to the notification view model's effects. Each
     * collected action goes to handleRedirection.
     */
    private fun observeRedirectionEvents() {
        with(lifecycleScope) {
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { notificationViewModel.effects.collectLatest { redirection -> handleRedirection(redirection) } }
                }
            }
        }
    }

    /**
     * SideEffect runs after every successful composition, so the bar colours and icon style follow
     * theme changes. For example, in dark mode isSystemInDarkTheme is true, so both
     * light-appearance flags become false.
     */
    @Composable
    fun ScreenContainer() {
        val isDarkMode = isSystemInDarkTheme()
        // The status bar and navigation bar are given the same ThemedColor pair.
        val statusBarColor = ThemedColor(GameColors.toneBigH0, GameColors.toneBigU).get()
        val navigationBarColor = ThemedColor(GameColors.toneBigH0, GameColors.toneBigU).get()
        // The cast holds because setContent is called on this activity, which is a
        // ComponentActivity.
        val activity = LocalContext.current as ComponentActivity

        SideEffect {
            val windowInsetsController =
                WindowInsetsControllerCompat(activity.window, activity.window.decorView)

            activity.window.statusBarColor = statusBarColor.toArgb()
            activity.window.navigationBarColor = navigationBarColor.toArgb()

            windowInsetsController.isAppearanceLightStatusBars = !isDarkMode
            windowInsetsController.isAppearanceLightNavigationBars = !isDarkMode
        }

        // Starts as null until the flow emits, so the screen receives a null title at first.
        val purseAmount by notificationViewModel.purseAmount.collectAsStateWithLifecycle(null)
        NotificationCenterScreen(
            title = purseAmount,
            state = notificationViewModel.uiState.collectAsStateWithLifecycle().value,
            onEvent = notificationViewModel::onEvent,
            onBackClick = { this@NotificationCenterActivity.finishAndAnimateToBottom() },
        )
    }

    /**
     * If redirectIfCatalogNotReady returns true, onCreate returns before binding, observers or
     * content are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        (applicationContext as BinderProvider).binder.bindNotificationCenter(this)
        // Binding comes before super.onCreate and before the observers, which are the first code
        // to read the lazy view models.
        super.onCreate(savedInstanceState)
        observeRedirectionEvents()
        observeBottomSheetRedirections()
        setContent {
            FdjTheme {
                ScreenContainer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the list is reloaded
        // whenever the user returns from a launched screen.
        notificationViewModel.onEvent(UIEvent.LoadNotifications)
    }
}
