/*
 * Shows a screen with a header, an animation, a title, a description and a single notify-me
 * button, all inside AppTheme. StatisticsInterestViewModel drives it: purseAmount fills the header
 * subtitle, and notifyMe sets the button's label, colors and whether it is enabled. A button click
 * calls onNotifyMeClicked, and every onResume calls onNotifyMeToggled. onCreate may stop early
 * when redirectToCatalogIfNeeded returns true. Otherwise it calls the navigator's showInterest,
 * then super.onCreate, then sets the Compose content.
 */
package fr.taltanix.statistics.home.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.nav.AccountNavigator
import app.banner.LeftActionModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.header.titleHeader
import app.icons.AppIcons
import app.navigation2.BaseActivity
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.ButtonComponent
import app.ui.component.LottieImageComponent
import app.ui.text.stringTextComponent
import app.viewmodel4.MapViewModelFactory
import javax.inject.Inject
import navigation2.startModule
import statistics.R
import statistics.home.viewmodel.StatisticsInterestViewModel
import statistics.navigation2.NavigatorProvider

class StatisticsInterestActivity : BaseActivity() {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls this
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Lazily created on first access, which happens in composition or in onResume.
     */
    private val viewModel: StatisticsInterestViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, nothing else in onCreate runs, so neither super.onCreate nor
        // setContent is called.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as NavigatorProvider).navigator.showInterest(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                StatisticsInterestScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity comes back to the foreground, after the base class has
        // resumed.
        viewModel.onNotifyMeToggled()
    }

    @Composable
    fun StatisticsInterestScreen() {
        // With the initial value null, the header subtitle stays null until purseAmount first
        // emits.
        val purse by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)
        // No initial value is passed, so notifyMe must be a StateFlow, and its current value is
        // used right away.
        val subscribed by viewModel.notifyMe.collectAsStateWithLifecycle()
        val size = rememberWindowSize()
        // Non-compact windows keep the content to 80% of the height
        val f = if (size.width == WindowSizeClass.Compact) 1f else 0.8f

        // Back goes through onBackPressedDispatcher, so any registered back callbacks still run.
        // The purse tap opens the account payment intent through startModule.
        titleHeader(
            title = stringResource(R.string.statistics_interest_header_title),
            subtitle = purse,
            leftActionModel = LeftActionModel(
                leftActionIcon = AppIcons.gameHeaderIcon,
                leftActionColor = AppTheme.textColors.primary,
            ),
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            onPurseClick = {
                startModule(this@StatisticsInterestActivity, AccountNavigator.paymentIntent(this@StatisticsInterestActivity))
            },
        ) {
            // Fills the full width and a fraction f of the height, so for example 0.8f on
            // non-compact windows leaves 20% unused.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // weight(1f) gives this column all the height left over after the spacers and the
                // button, and its content is centered inside that space.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LottieImageComponent(
                        modifier = Modifier
                            .width(150.dp)
                            .height(150.dp),
                        rawRes = R.raw.statistics_interest_animation,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    stringTextComponent(
                        text = stringResource(R.string.statistics_interest_title),
                        color = ThemedColor(GameColors.titleText, GameColors.titleTextDark).get(),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    stringTextComponent(
                        text = stringResource(R.string.statistics_interest_description),
                        color = ThemedColor(GameColors.bodyText, GameColors.bodyTextDark).get(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                    )
                }
                // One flag, subscribed, selects the label, both colors and the enabled state, so
                // these four always change together.
                val buttonLabel = stringResource(
                    if (subscribed) R.string.statistics_interest_notified else R.string.statistics_interest_notify_me
                )
                // Each ThemedColor takes a pair of colors, and both entries of the pair switch on
                // subscribed in the same way.
                val buttonText = ThemedColor(
                    if (subscribed) GameColors.disabledButtonText else GameColors.buttonText,
                    if (subscribed) GameColors.disabledButtonTextDark else GameColors.buttonTextDark,
                ).get()
                val buttonBg = ThemedColor(
                    if (subscribed) GameColors.disabledButtonBackground else GameColors.buttonBackground,
                    if (subscribed) GameColors.disabledButtonBackgroundDark else GameColors.buttonBackgroundDark,
                ).get()
                // When subscribed is true the button is disabled, so onNotifyMeClicked can only
                // fire while the user is not subscribed.
                ButtonComponent(
                    modifier = Modifier.width(280.dp),
                    text = buttonLabel,
                    contentColor = buttonText,
                    containerColor = buttonBg,
                    enabled = !subscribed,
                    onButtonClick = { viewModel.onNotifyMeClicked() },
                )
                // Matches the 24dp top spacer so the button keeps the same gap from the bottom
                // edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
