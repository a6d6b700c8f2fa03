/*
 * Shows the detail screen of a BAV picked by intent extras, with a required game type and an
 * optional number. Both are handed to BAVDetailViewModel, and a Compose bottom-sheet scaffold is
 * drawn in that game type's theme. Navigation requests come back from the view model as effects
 * and become intents for the purse, sales point or legal web page, or a back press. The coupon is
 * refreshed on every resume and the refresh is cancelled on every pause, so the view model must
 * hold the BAV number before the first onResume.
 */
package fr.taltanix.apps.maitre.ticket.bav.detail.view

import app.account.nav.AccountNavigator
import android.os.Bundle
import android.view.WindowManager
import res.AnimRes as TransitionAnimations
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import gametheme.ProvideGameTheme as GameThemeContainer
import di.TicketComponentProvider
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import navigation.intents.CalvoRiaIntents.createCalvoRiaIntent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.bav.detail.BavDetailNavigation
import navigation2.startModule
import viewmodel.BAVDetailViewModel
import app.theme2.FdjTheme
import theme.GameThemeProvider
import ss.BottomSheetBavDetailScaffoldScreen
import app.viewmodel4.MapViewModelFactory

/**
 * Displays the details of a BAV
 *
 * This Activity requires a bundle as follow :
 * - optional: a STRING representing the BAV number : [EXTRA_BAV_NUMBER]
 * - mandatory: the name of a {fr.taltanix.domain.draw.common.model.MainDrawGameType}: [EXTRA_GAME_TYPE]
 *
 * */
class BAVDetailActivity : BaseActivity() {

    companion object {

        /*
         * private const
         * */
        private const val KEY_BAV_EXTRA = "fr.taltanix.apps.maitre.ticket.bav.detail.view"
        /**
         * Keys are the package-style prefix plus a suffix, so this one reads
         * "fr.taltanix.apps.maitre.ticket.bav.detail.view:ID".
         */
        private const val EXTRA_BAV_NUMBER = "${KEY_BAV_EXTRA}:ID"
        private const val EXTRA_GAME_TYPE = "${KEY_BAV_EXTRA}:TYPE"
    }

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    internal lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is read on first access, which happens only after injection in onCreate.
     */
    private val viewModel: BAVDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // When this returns true, nothing below runs, including injection and super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as TicketComponentProvider).ticketComponent().injectBavDetailActivity(this)
        // Injection comes before super.onCreate so the injected fields are set before any restored
        // state uses them.
        super.onCreate(savedInstanceState)
        val layoutParams = window.attributes
        // Sets this window's brightness to full while the screen is shown.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = layoutParams
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The transition call is deprecated on newer platform levels, hence the suppression.
        @Suppress("DEPRECATION")
        overridePendingTransition(TransitionAnimations.enter, TransitionAnimations.exit)

        // An unknown enum name is logged and treated as missing
        val type = intent?.extras?.getString(EXTRA_GAME_TYPE)?.let { value ->
            try {
                // valueOf throws for any name outside the enum, which the catch below turns into
                // null.
                MainDrawGameType.valueOf(value)
            } catch (e: Exception) {
                AppLogger.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_GAME_TYPE,
                    MainDrawGameType::class.java.name,
                    value
                )
                AppLogger.tag("Bundle").e(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }!!
        // A missing number becomes an empty string. A missing or unknown game type has already
        // thrown at the !! above.
        viewModel.bavNumber = intent.extras?.getString(EXTRA_BAV_NUMBER) ?: ""
        viewModel.gameType = type
        lifecycleScope.launch {
            // Effects are collected only while STARTED. Collection stops on STOPPED and restarts
            // on the next start, so no navigation is launched in the background.
            this@BAVDetailActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collectLatest { effect ->
                        when (effect) {
                            BavDetailNavigation.Purse -> {
                                startModule(
                                    this@BAVDetailActivity,
                                    AccountNavigator.paymentIntent(this@BAVDetailActivity)
                                )
                            }
                            BavDetailNavigation.Back -> {
                                // Goes through the dispatcher so that any registered back
                                // callbacks run before the activity finishes.
                                onBackPressedDispatcher.onBackPressed()
                            }
                            is BavDetailNavigation.LegalMention -> {
                                startActivity(
                                    WebViewActivity.buildIntent(
                                        this@BAVDetailActivity,
                                        effect.url
                                    )
                                )
                            }
                            BavDetailNavigation.SalesPoint -> {
                                startModule(
                                    this@BAVDetailActivity,
                                    createCalvoRiaIntent(this@BAVDetailActivity),
                                )
                            }
                        }
                    }
                }
            }
        }
        setContent {
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            // The theme follows the game type parsed above. It is the same value for the whole
            // life of this activity.
            val gameTheme = gameThemeProvider.getDrawGameTheme(type)
            // Null is shown until the purse amount flow emits its first value.
            val userPurseAmount = viewModel.userPurseAmount.collectAsStateWithLifecycle(null).value
            FdjTheme {
                GameThemeContainer(gameTheme) {
                    BottomSheetBavDetailScaffoldScreen(
                        gameTheme,
                        userPurseAmount,
                        viewModel,
                        state
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with refreshCoupon in onResume, so no refresh keeps running while the activity is
        // paused.
        viewModel.cancelRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Uses the number stored in onCreate, which may be the empty string.
        viewModel.refreshCoupon(viewModel.bavNumber)
    }
}
