/*
 * Composable screen that wraps the confirmation content in a footer with rule and link actions,
 * passing both the same compact flag from window width. The rules action refreshes the view model,
 * then expands the bottom sheet; the link actions open footer URLs; the content button emits one
 * event.
 */
package bet.confirm.screen

import android.app.Activity
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.bets.confirm.ObvoDorEvent
import app.bets.confirm.ObvoDorUIModel
import app.caldario.ObvoDorViewModel
import app.ext2.isCompactWindow
import navigation2.openUrl
import bet.confirm.ObvoDorContent
import app.jalrito.SupportedFooterComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class, ExperimentalMaterialApi::class)
@Composable
fun ObvoDorScreen(
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    viewModel: ObvoDorViewModel,
    uiModel: ObvoDorUIModel,
    onEvent: (ObvoDorEvent) -> Unit
) {

    // The cast throws if the composition context is not an Activity, which window sizing and
    // opening URLs both need.
    val activity = LocalContext.current as Activity
    val windowSize = calculateWindowSizeClass(activity)
    val mesure = isCompactWindow(windowSize.widthSizeClass)

    SupportedFooterComponent(
        onRulesClick = {

            viewModel.updateUiModel()

            scope.launch {
                // expand() suspends, so it runs in a coroutine launched from the caller's scope.
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        },
        onForbiddenClick = {
            activity.openUrl(uiModel.footer.anjRulesPath)
        },
        onInpesClick = {
            activity.openUrl(uiModel.footer.arjelRulesPath)
        },
        isCompact = mesure,
    ) {
        ObvoDorContent(
            uiModel = uiModel,
            isCompact = mesure,
            onButtonClick = { onEvent(ObvoDorEvent.SolviVex) },
        )
    }
}
