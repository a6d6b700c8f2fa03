/*
 * Hosts the BAV detail screen inside a bottom-sheet scaffold whose sheet shows the view model's
 * help layers. One remembered scaffold state is shared by the screen content and the sheet
 * handlers, so the content can drive the sheet and both back actions collapse it. Collapsing
 * suspends, so each action launches it in a coroutine scope tied to this composition.
 */
package ss

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.drawresult.HelpLayerComponent
import kotlinx.coroutines.launch
import app.bav.detail.BavDetailState
import app.ui.component.BottomSheetScaffold
import sheet.BavDetailBottomSheetContent
import app.theme2.GameTheme
import viewmodel.BAVDetailViewModel
import androidx.compose.material.rememberBottomSheetScaffoldState

@Composable
fun BottomSheetBavDetailScaffoldScreen(
    gameTheme: GameTheme,
    bavNumber: String?,
    viewModel: BAVDetailViewModel,
    uiState: BavDetailState,
) {
    // Remembered so the sheet position survives recomposition; the same instance goes to the
    // scaffold and to the screen content.
    val bottomBarState = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()

    BottomSheetScaffold(
        bottomSheetScaffoldState = bottomBarState,
        onBackClick = {
            scope.launch {
                // collapse is a suspending call, so it cannot run directly inside the click
                // callback and is launched here.
                bottomBarState.bottomSheetState.collapse()
            }
        },
        screenContent = {
            BavDetailBottomSheetContent(
                bottomBarState = bottomBarState,
                gameTheme = gameTheme,
                bavNumber = bavNumber,
                uiState = uiState,
                viewModel = viewModel
            )
        },
        bottomSheetContent = {
            HelpLayerComponent(
                helpLayers = viewModel.helpLayers,
                onBackClicked = {
                    scope.launch {
                        // Clicking the help layer makes the same sheet call as
                        // onBackClick.
                        bottomBarState.bottomSheetState.collapse()
                    }
                }
            )
        }
    )
}
