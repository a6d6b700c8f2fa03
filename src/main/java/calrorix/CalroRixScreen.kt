/*
 * Renders the screen as a lazy vertical list of four items, in order: title, bet mention, number
 * grid and validate button, each fed from the UI model. Ball taps and the validate press go back
 * to the view model as events through its onEvent handler. The compact flag only changes the side
 * inset of the title and mention rows, 16dp when compact and 80dp otherwise.
 */
package calrorix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bet.grid4.BetMentionUIModel
import app.banner.ButtonUIModel
import app.banner.LocalizedText
import bet.ui.ball.Ball2
import app.calrorix.CalroRixViewModel
import app.calrorix.ui.CalroRixEvent
import app.calrorix.ui.CalroRixUIModel
import app.theme2.GradientSet
import app.ui.component.ButtonComponent
import evsator.MentionBetComponent
import evsator.AdaptiveNumberGridComponent
import ui.calrorix.CalroRixTitle

@Composable
fun CalroRixScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    compact: Boolean,
    calroRixViewModel: CalroRixViewModel,
    calroRixUIModel: CalroRixUIModel,
) {
    // Chains onto the same modifier given to the LazyColumn; only title and mention use it, while
    // grid and button start from a fresh Modifier without side padding.
    val horizontalModifier = modifier.padding(horizontal = if (compact) 16.dp else 80.dp)

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        titleSection(
            modifier = horizontalModifier.padding(vertical = 16.dp),
            title = calroRixUIModel.gridLabel
        )
        mentionSection(
            modifier = horizontalModifier,
            mention = calroRixUIModel.mentionBet
        )
        // Both event lambdas are the same bound reference, narrowed by each section's parameter
        // type to the one event it may send.
        gridSection(
            modifier = Modifier.padding(vertical = 16.dp),
            balls = calroRixUIModel.balls,
            onEvent = calroRixViewModel::onEvent
        )
        validateSection(
            modifier = Modifier.padding(vertical = 16.dp),
            button = calroRixUIModel.buttonUIModel,
            onEvent = calroRixViewModel::onEvent
        )
    }
}

private fun LazyListScope.gridSection(
    modifier: Modifier,
    balls: List<Ball2>,
    onEvent: (CalroRixEvent.BallSelected) -> Unit
) {
    item {
        // The context is read during composition because the click lambda needs it later to
        // resolve the ball label to text.
        val context = LocalContext.current
        AdaptiveNumberGridComponent(
            modifier = modifier,
            numbers = balls,
            onBallClick = { ball ->
                onEvent(CalroRixEvent.BallSelected(ball.label.resolveString(context), !ball.selected))
            }
        )
    }
}

private fun LazyListScope.mentionSection(
    modifier: Modifier,
    mention: BetMentionUIModel
) {
    item {
        MentionBetComponent(
            modifier = modifier.fillMaxWidth(),
            betMentionUIModel = mention
        )
    }
}

private fun LazyListScope.titleSection(
    modifier: Modifier,
    title: LocalizedText,
) {
    item {
        CalroRixTitle(
            modifier = modifier,
            title = title
        )
    }
}

private fun LazyListScope.validateSection(
    modifier: Modifier,
    button: ButtonUIModel,
    onEvent: (CalroRixEvent.EditionDone) -> Unit,
) {
    item {
        // The click lambda is remembered with button and onEvent as keys, so it is rebuilt only
        // when either changes.
        ButtonComponent(
            modifier = modifier
                .width(width = 280.dp)
                .height(40.dp),
            text = stringResource(button.text),
            contentColor = GradientSet.gradientTertiary.colorA,
            containerColor = button.backgroundColor.get(),
            onButtonClick = remember(button, onEvent) {
                {
                    // The enabled check lives inside the lambda, so a press while the model is not
                    // enabled sends no EditionDone.
                    if (button.enabled) onEvent(CalroRixEvent.EditionDone)
                }
            }
        )
    }
}
