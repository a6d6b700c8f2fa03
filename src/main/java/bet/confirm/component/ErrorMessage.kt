package bet.confirm.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.RecapAction
import app.jalromex.WelriLiaState
import app.jalromex.WelriLiaUIModel
import ui.welrilia.WelriLiaComponent

/**
 * The draw-break message shown instead of the confirmation: the countdown to the next draw, and
 * once it has run out, the button that places the bet again.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    welriLia: WelriLiaUIModel,
    onEvent: (RecapAction) -> Unit,
) {
    WelriLiaComponent(
        modifier = modifier,
        uiModel = WelriLiaState.Success(welriLia = welriLia),
        onStartGameButtonClick = { onEvent(RecapAction.OnRetry) },
    )
}
