/*
 * Hosts the Compose screen for one game offer. It reads a game code and an offer code from the
 * launching intent, asks the view model to load them, and then collects the view model's events to
 * start other screens. The screen is drawn with setContent, where the scroll offset picks the bar
 * colors and the header elevation. User clicks are handed back to the view model as sheet actions.
 */
package fr.taltanix.apps.maitre.dalderel.view

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.account.nav.AccountNavigator
import app.ralbevo.launch.IllikoGameActivityFactory
import app.navigation2.BaseActivity
import app.ext.withCrossButton
import app.ext.asDeepLink
import app.ext2.finishAndAnimateToBottom
import app.sheet.compose.DaldeRelScreen
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ticket.navigation.BraleVoNavigator
import dalderel.NavigationAction
import dalderel.SheetAction
import oc0.CmsComponentProvider
import dalderel.viewmodel.DaldeRelViewModel2
import navigation2.startModule
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity

class DaldeRelActivity : BaseActivity() {

    lateinit var daldeRelViewModel: DaldeRelViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate exits before super.onCreate, the injection and any
        // loading run.
        if(redirectToCatalogIfNeeded(savedInstanceState)) return

        super.onCreate(savedInstanceState)

        (applicationContext as CmsComponentProvider)
            .getCmsComponent()
            .inject(this)

        // These flags let the content lay out under the status bar, and the status bar color is
        // then driven from the scroll state below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // daldeRelViewModel is lateinit and set by the inject call above. Using it before that
        // throws.
        intent.apply {
            // Both extras are required: if either is missing, onCreate throws before loading or
            // drawing anything.
            val gameCode = getStringExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_CODE")
                ?: throw Exception("type must be set")
            val offerCode = getStringExtra("fr.taltanix.apps.maitre.dalderel.view.EXTRA_OFFER_CODE")
                ?: throw Exception("type must be set")
            daldeRelViewModel.loadDaldeRel(gameCode, offerCode)
        }

        // The collector runs in the activity's lifecycle scope and is suspended while the
        // lifecycle is below CREATED. Each event maps to one screen start: purse and replay go
        // through startModule, while the web view and scan screens go through startActivity.
        lifecycleScope.launchWhenCreated {
            daldeRelViewModel.observeEvents().collect {
                when (it) {
                    NavigationAction.PurseNavigation -> startModule(
                        this@DaldeRelActivity,
                        AccountNavigator.paymentIntent(this@DaldeRelActivity)
                    )

                    is NavigationAction.ReplayNavigation -> startModule(
                        this@DaldeRelActivity,
                        IllikoGameActivityFactory.createActivity(this@DaldeRelActivity, it.url)
                    )

                    is NavigationAction.WebViewNavigation ->
                        startActivity(WebViewActivity.buildIntent(this@DaldeRelActivity, it.uri))

                    NavigationAction.ScanNavigation ->
                        startActivity(
                            BraleVoNavigator.buildActivity(this@DaldeRelActivity)
                                .withCrossButton()
                                .asDeepLink()
                                .toIntent()
                        )
                }
            }
        }

        setContent {
            FdjTheme {
                val scrollState = rememberScrollState()
                val systemUiController = rememberSystemUiController()
                // Scroll offset, in pixels, past which the top bar takes its scrolled look
                val isScrolled = scrollState.value > 522
                val defaultSmallBarColor =
                    ThemedColor(GameColors.toneC, GameColors.toneI0).get()
                val expandedSmallBarColor = GameColors.toneB2
                // For example, at offset 600 isScrolled is true, giving the default bar color, the
                // scrolled content color and an 8 dp elevation; at offset 0 the expanded color,
                // toneC content and 0 dp are used.
                val topBgBarColor = if (isScrolled) defaultSmallBarColor else expandedSmallBarColor
                val contentColor = if (isScrolled) {
                    ThemedColor(GameColors.toneS0, GameColors.toneC).get()
                } else {
                    GameColors.toneC
                }
                val systemIconsColor = ThemedColor(GameColors.toneC, GameColors.toneI0).get()
                val elevation = if (isScrolled) 8.dp else 0.dp

                // Runs after each successful recomposition, so the status bar follows the scrolled
                // state while the navigation bar keeps the theme color.
                SideEffect {
                    systemUiController.setStatusBarColor(topBgBarColor)
                    systemUiController.setNavigationBarColor(systemIconsColor)
                }

                // Colors cross as Long values: toArgb packs each color into an Int, and toLong
                // keeps its sign, so an opaque color (alpha 0xFF) arrives as a negative number.
                // The elevation is passed as its plain dp number, 8 or 0.
                DaldeRelScreen(
                    viewModel = daldeRelViewModel,
                    scrollState = scrollState,
                    purseBackgroundColor = topBgBarColor.toArgb().toLong(),
                    purseTextColor = contentColor.toArgb().toLong(),
                    headerElevation = elevation.value,
                    onBackClick = { finishAndAnimateToBottom() },
                    onPurseClick = { daldeRelViewModel.onEvent(SheetAction.PurseAction) },
                    onReplayClick = { daldeRelViewModel.onEvent(SheetAction.ReplayAction) }
                )
            }
        }
    }
}
