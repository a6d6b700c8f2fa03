package scaffold

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.banner.RulesUIModel
import app.ui.component.BottomSheetScaffold
import app.ui.component.Header
import app.ui.component.render
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation2.openUrl

/**
 * Confirmation screen scaffold: the screen content, with the game rules in a bottom sheet that the
 * caller expands. Back or the close button collapse the sheet; a rule opens its page. Until the
 * rules are known (null), the sheet is empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmBetsScaffold(
    coroutineScope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    rules: RulesUIModel?,
    content: @Composable () -> Unit
) {
    // The rule pages are opened from the hosting Activity.
    val activity = LocalContext.current as Activity
    val collapse: () -> Unit = {
        coroutineScope.launch { scaffoldState.bottomSheetState.collapse() }
    }
    BottomSheetScaffold(
        bottomSheetScaffoldState = scaffoldState,
        onBackClick = collapse,
        bottomSheetContent = {
            Column {
                Header(onClose = collapse)
                rules?.let {
                    render(uiModel = it, onRuleClick = { url -> activity.openUrl(url) })
                }
            }
        },
        screenContent = content
    )
}
