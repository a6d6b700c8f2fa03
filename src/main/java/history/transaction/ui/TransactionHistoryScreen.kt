/*
 * Shows the transaction history screen: a title header whose subtitle is the purse amount, wrapped
 * around a body picked from the view model's current state. Every user action here (back, purse,
 * retry, login) is not handled locally but sent to the view model as a ScreenAction through
 * onEvent. The disconnected view is its own composable that only receives a login callback, so it
 * holds no view model reference.
 */
package history.transaction.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.LeftActionModel
import app.header.titleHeader
import app.icons.AppIcons
import app.theme2.AppTheme
import app.theme2.AppTypography
import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.Spacing
import app.ui.component.ButtonComponent
import app.ui.component.LoaderComponent
import app.ui.component.render
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import history.R
import purse.model.ErrorState
import purse.model.Loading
import purse.model.LoadedState
import purse.model.ScreenAction
import purse.model.Status2
import app.transaction.viewmodel.TransactionHistoryViewModel

@Composable
internal fun TransactionHistoryScreen(
    viewModel: TransactionHistoryViewModel,
) {
    // Collection starts from null, so the header has no subtitle until the purse amount flow first
    // emits; collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val purseAmount = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
    titleHeader(
        title = stringResource(R.string.history_title),
        subtitle = purseAmount,
        leftActionModel = LeftActionModel(
            leftActionIcon = AppIcons.back,
            leftActionColor = AppTheme.textColors.primary,
        ),
        onBackClick = { viewModel.onEvent(ScreenAction.Back) },
        onPurseClick = { viewModel.onEvent(ScreenAction.Purse) },
    ) {
        // The state is collected inside the header's content lambda, so only the body reacts to
        // state changes while the header stays the same.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Loading and Status2.Disconnected are matched by equality, while ErrorState and
        // LoadedState are matched by type; any other state falls to the empty else branch, leaving
        // the header over a blank body.
        when (val uiState = state.value) {
            Loading -> LoaderComponent()

            is ErrorState -> render(
                uiModel = uiState.message,
                onRetry = {
                    viewModel.onEvent(ScreenAction.Refresh)
                }
            )

            // While disconnected, the body prompts for login, and pressing the button emits
            // ScreenAction.Login.
            Status2.Disconnected -> TransactionHistoryDisconnectedScreen {
                viewModel.onEvent(ScreenAction.Login)
            }

            is LoadedState -> {
                TransactionHistorySuccessScreen(uiState)
            }

            else -> {

            }
        }
    }
}

@Composable
fun TransactionHistoryDisconnectedScreen(
    onLoginClick: () -> Unit,
) {
    // Filling the whole size and centering both ways keeps the image, message and button grouped
    // in the middle of the body.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.history_disconnected),
            contentDescription = "Destination Collection",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        VerticalSpacer(Spacing.space16.dp)
        TextComponent(
            text = TextUIModel.Res(R.string.history_disconnected_message),
            color = AppTheme.textColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography().bodyMedium,
        )
        VerticalSpacer(Spacing.space16.dp)
        // The width is fixed at 280dp, so the button does not stretch with the screen.
        ButtonComponent(
            modifier = Modifier.width(280.dp),
            text = stringResource(R.string.history_login),
            backgroundColor = GameColors.buttonPrimary,
            contentColor = GameColors.buttonContent,
            onClick = onLoginClick,
        )
    }
}
