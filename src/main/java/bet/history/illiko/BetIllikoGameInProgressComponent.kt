/*
 * Shows an in-progress game prompt: an optional title in the accent gradient, followed by a
 * centred button that reports the model's action to the caller.
 */
package bet.history.illiko

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bet2.GameInProgressAction
import app.bet2.GameInProgressUiModel
import app.theme2.AppTheme
import app.theme2.GradientSet
import app.theme2.TriStateThemedColors
import app.theme2.TriThemedColors
import app.ui.component.ButtonComponent
import app.ui.text.stringTextComponent

@Composable
fun BetIllikoGameInProgressComponent(
    modifier: Modifier = Modifier,
    uiModel: GameInProgressUiModel,
    onClick: (GameInProgressAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is nullable. When it is absent, only the button is drawn, and the button keeps
        // its 8dp top padding.
        uiModel.title?.let { title ->
            stringTextComponent(
                text = title.asString(),
                color = GradientSet.gradientAccent.get(),
                style = AppTheme.typography.title
            )
        }

        // The click lambda is remembered with uiModel and onClick as keys, so the same instance is
        // reused across recompositions until either changes. It always passes uiModel.action and
        // does not choose an action itself.
        ButtonComponent(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 8.dp),
            text = uiModel.button.asString(),
            backgroundColor = TriThemedColors.third.get(),
            contentColor = TriStateThemedColors.first.get(),
            onClick = remember(uiModel, onClick) { { onClick(uiModel.action) } }
        )
    }
}
