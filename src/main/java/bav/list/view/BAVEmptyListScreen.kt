/*
 * Shows the list's empty state: a line of explanatory text above an animated empty-state component
 * whose button notifies the caller and then opens a bottom sheet. The sheet and its state belong
 * to the caller through the BottomSheetScaffoldState it passes in, and this screen only expands
 * it.
 */
package bav.list.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import res.AppAnimations
import res.AppStrings
import app.banner.EmptyUIModel
import app.ui.component.EmptyComponent
import app.theme2.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BAVEmptyListScreen(
    modifier: Modifier = Modifier,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onHelpLayerClick: () -> Unit,
) {
    // The scope is tied to this composition, and it is needed because expand() is a suspend call
    // that cannot run directly inside the button callback; leaving the screen cancels a pending
    // expand.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(AppStrings.invite_add_BAV_at_least_2_weeks_ago),
            color = AppTheme.colors.textSecondary,
            fontSize = 14.sp,
        )
        EmptyComponent(
            modifier = Modifier.padding(horizontal = 8.dp),
            uiModel = EmptyUIModel(
                lottieRawId = AppAnimations.emptyBav,
                title = AppStrings.add_old_BAV_details_to_simulate_your_income,
                buttonDescription = AppStrings.add_old_BAV,
                action = {
                    scope.launch {
                        // onHelpLayerClick runs before expand() starts, in the same coroutine, so
                        // any state it sets is already in place while the sheet animates open.
                        onHelpLayerClick()
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            ),
        )
    }
}
