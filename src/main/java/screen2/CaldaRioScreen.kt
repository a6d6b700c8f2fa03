/*
 * Shows the confirmation screen of a CaldaRioViewModel and starts its validation once when the
 * screen opens. It draws nothing while loading and shows the success component when the state is
 * Success.
 */
package screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ConfirmState
import app.action.RecapAction
import app.banner.CountdownBannerModel
import app.home.action.ClickAction
import app.redirection.RedirectionType
import bet.confirm.component.CaldaRioSuccessComponent
import bet.confirm2.CaldaRioViewModel

@Composable
fun CaldaRioScreen(
    viewModel: CaldaRioViewModel,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?
) {
    // The Unit key makes the InitValidation event run once on entering composition, not again on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(RecapAction.InitValidation)
    }
    // Collection pauses when the lifecycle falls below started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (val state = uiState) {
        ConfirmState.Loading -> Unit
        is ConfirmState.Success -> {
            CaldaRioSuccessComponent(
                uiState = state,
                viewModel = viewModel,
                createSlicesUIEventByBanner = createSlicesUIEventByBanner,
            )
        }
    }
}
