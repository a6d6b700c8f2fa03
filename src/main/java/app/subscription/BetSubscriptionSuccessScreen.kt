/*
 * Shows the confirmation screen for a bet subscription, built from the view model's subscription
 * UI model, and renders nothing while that model is null. A scrollable column holds the header and
 * a padded body. In the body, the winning message, warning, terminated draws and next draws each
 * appear only when present, followed by the selection details and legal notice. Back closes the
 * hosting Activity. Tapping a draw switches both the view model and the NavHostController to the
 * details tab.
 */
package app.subscription

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.ext2.closeActivity
import app.ext2.isCompactWindow
import ny.DrawsComponent
import app.subscription.component.headerComponent
import app.theme2.AppTheme
import app.ui.component.WarningMessage
import app.ui.state.BetDetailViewModel
import app.ui.text.stringTextComponent
import bet.component.SelectionDetailsComponent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun BetSubscriptionSuccessScreen(
    modifier: Modifier = Modifier,
    viewModel: BetDetailViewModel,
    navController: NavHostController,
    onOpenUrl: (url: String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each emitted model recomposes
    // the screen.
    val state by viewModel.subscriptionUiModel.collectAsStateWithLifecycle()
    (state)?.let { subscription ->
        val context = LocalContext.current as Activity
        // System back closes the whole Activity instead of popping the navigation back stack.
        BackHandler(
            onBack = { context.closeActivity() }
        )
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The window size class is measured from the Activity, which is why the context is
            // cast to Activity. Compact widths get 16dp side padding and wider ones get 80dp.
            val windowWidth = calculateWindowSizeClass(context).widthSizeClass
            val isCompact = windowWidth.isCompactWindow()
            val horizontalPadding = if (isCompact) 16.dp else 80.dp
            headerComponent(
                headerText = subscription.header,
                statusMessage = subscription.totalProfit,
                onClose = {}
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = 0.dp,
                        end = horizontalPadding,
                        bottom = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each optional section adds its own top spacer, so an absent section leaves no
                // gap.
                subscription.winningInfoMsg?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The message is resolved to a string during composition and centered within
                    // its own text bounds.
                    stringTextComponent(
                        text = it.asString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                subscription.warningMessage?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The warning receives the same compact flag and opens links through the
                    // caller's onOpenUrl.
                    WarningMessage(isCompact, it, onOpenUrl)
                }
                subscription.terminatedDraws?.let {
                    Spacer(modifier = Modifier.height(32.dp))
                    // Tapping a terminated draw records a close event and stores the draw's
                    // reference. It then refreshes the details model, marks DETAILS as the current
                    // screen and navigates to the route named after that enum constant.
                    DrawsComponent(
                        uiModel = it,
                        onDrawClick = { reference ->
                            viewModel.trackBetClose()
                            viewModel.betReference = reference
                            viewModel.refreshDetailsUiModel()
                            viewModel.navigateToScreen(SubscriptionTab.DETAILS)
                            navController.navigate(SubscriptionTab.DETAILS.name)
                        }
                    )
                }
                subscription.nextDraws?.let {
                    Spacer(modifier = Modifier.height(32.dp))
                    // Follows the same sequence as terminated draws, except the tap is tracked as
                    // the primary action.
                    DrawsComponent(
                        uiModel = it,
                        onDrawClick = { reference ->
                            viewModel.trackPrimaryAction()
                            viewModel.betReference = reference
                            viewModel.refreshDetailsUiModel()
                            viewModel.navigateToScreen(SubscriptionTab.DETAILS)
                            navController.navigate(SubscriptionTab.DETAILS.name)
                        }

                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                // Selection details and the legal notice always render, whichever optional
                // sections were shown.
                SelectionDetailsComponent(
                    uiModel = subscription.selectionDetails,
                    isCompact = isCompact
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The legal notice is passed as it is, unlike winningInfoMsg, which needs
                // asString(). It is shown in small italic secondary text.
                stringTextComponent(
                    text = subscription.legalNotice,
                    color = AppTheme.textColors.secondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
