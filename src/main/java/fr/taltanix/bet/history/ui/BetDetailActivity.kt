/*
 * Hosts the bet detail Compose screen. It reads a BetDetailScreenParameter from the launching
 * intent into the view model, starts a remote load only when no detail is held yet, and renders
 * BetDetailScreen inside the app and game themes. On each resume it picks the subscription or
 * details tab from the view model's subscription flag.
 */
package fr.taltanix.bet.history.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import app.navigation2.BaseActivity
import app.ui.state.BetDetailViewModel
import bet.navigation.BetNavigatorProvider
import fr.taltanix.domain.navigation.modules.bet.BetDetailScreenParameter
import gametheme.ProvideGameTheme
import javax.inject.Inject
import bet.detail.ui.BetDetailScreen
import app.subscription.SubscriptionTab
import theme.AppTheme
import theme.GameThemeProvider
import app.viewmodel4.MapViewModelFactory

class BetDetailActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider
    private val viewModel: BetDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect is taken, none of the setup below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToBetDetail(this)
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val betDetailViewModel = viewModel
        // Android 13 (TIRAMISU) added the typed getParcelableExtra; older versions use the untyped
        // call with a safe cast, so a missing or wrongly typed extra gives null on both paths.
        val detailScreenParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "fr.taltanix.bet.history.ui.PARAMETERS",
                BetDetailScreenParameter::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("fr.taltanix.bet.history.ui.PARAMETERS") as? BetDetailScreenParameter
        }
        betDetailViewModel.screenParameter = detailScreenParam
        // A view model kept across a configuration change still holds its detail, so the reload is
        // skipped.
        if (betDetailViewModel.betDetail == null) {
            betDetailViewModel.loadRemoteData()
        }
        setContent {
            AppTheme {
                // remember has no key, so the theme is computed once and a later change to
                // gameType does not refresh it.
                val gameTheme = remember {
                    gameThemeProvider.getBetGameTheme(viewModel.gameType)
                }
                ProvideGameTheme(gameTheme) {
                    BetDetailScreen(betDetailViewModel)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isSubscribed) {
            viewModel.navigateToScreen(SubscriptionTab.SUBSCRIPTION)
        } else {
            viewModel.navigateToScreen(SubscriptionTab.DETAILS)
        }
    }
}
