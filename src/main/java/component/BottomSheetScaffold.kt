package component

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

/**
 * A screen with a help sheet: back while the sheet is open runs onHelpClick (which toggles the
 * sheet closed), and closing the sheet sends the screen's tracking again through onTrackerSend.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetScaffold(
    sheetState: BottomSheetScaffoldState,
    onHelpClick: () -> Unit,
    onTrackerSend: () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    app.ui.component.BottomSheetScaffold(
        bottomSheetScaffoldState = sheetState,
        onBackClick = onHelpClick,
        onDismiss = onTrackerSend,
        bottomSheetContent = sheetContent,
        screenContent = content,
    )
}
