package bottomsheet

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable

/**
 * State of a help sheet that starts collapsed (hidden, the sheet has no peek height).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberModalBottomSheetState(): BottomSheetScaffoldState = rememberBottomSheetScaffoldState()

/**
 * Opens the sheet when it is collapsed and closes it when it is expanded; suspends until the
 * animation ends.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun BottomSheetState.toggle() {
    if (isExpanded) collapse() else expand()
}
