/*
 * Renders the details of one Keno draw result as a full-width column: a titled row of drawn balls,
 * a divider, the draw code, the winning-board shares with selectable share options, a phone action
 * and mentions, all read from one DrawResultDetailsKenoUIModel. The window width class picks one
 * horizontal padding, which the rows share through a single modifier. The optional
 * onSharesSelected callback is passed straight through to the shares section.
 */
package app.result.details

import ui.ball.TitledBallsFlowRowComponent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.TextSuffixColoredComponent
import app.ui.component.dividerMaxWidthComponent
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsKenoUIModel
import app.theme2.GameTheme
import bet.component.DrawCodeComponent

/**
 * Generic implementation for a Keno draw board details.
 *
 * @param modifier the [Modifier] for this component.
 * @param uiModel [DrawResultDetailsKenoUIModel] containing all the information
 * displayed on this view.
 *
 */
@Composable
public fun DrawResultDetailsKenoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsKenoUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    onSharesSelected: ((Int) -> Unit)? = null,
    windowSize: WindowSize,
) {
    // For example, a Compact width yields 16dp per side, and a Medium or Expanded width yields
    // 80dp. A new WindowSizeClass value would need its own branch here.
    val windowHorizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded,
        -> 80.dp
    }
    Column(modifier = modifier.fillMaxWidth()) {
        val commonItemModifier = Modifier.padding(
            horizontal = windowHorizontalPadding,
        )
        // The title is a composable slot, and its suffix colour is resolved from the primary game
        // colour in ballsTitle. Only the classicNumbers of the balls model are shown in the row.
        TitledBallsFlowRowComponent(
            modifier = commonItemModifier,
            title = {
                TextSuffixColoredComponent(
                    title = uiModel.ballsTitle.title,
                    suffixColor = uiModel.ballsTitle.suffixGameColors.primary.resolve(),
                    fontSize = 14.sp,
                )
            },
            balls = uiModel.balls.classicNumbers,
        )
        Spacer(modifier = Modifier.height(8.dp))
        dividerMaxWidthComponent(
            modifier = commonItemModifier,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The draw code is always shown, with no null check, 24dp below the divider.
        DrawCodeComponent(
            modifier = commonItemModifier,
            uiModel = uiModel.code,
        )
        Spacer(Modifier.height(32.dp))
        // Unlike the other result details, this passes real sharesSelectors and the selection
        // callback, which is null unless the caller supplies one. It is given an unpadded
        // fillMaxWidth modifier, so only the winningBoardKeno content inside the slot receives the
        // side padding.
        DrawResultDetailsSharesComponent(
            modifier = Modifier.fillMaxWidth(),
            theme = gameTheme,
            uiModel = uiModel.sharesSelectors,
            showShares = uiModel.winningBoards.isNotEmpty(),
            onSelected = onSharesSelected,
            windowSize = windowSize,
            shares = {
                winningBoardKeno(
                    modifier = commonItemModifier,
                    uiModel = uiModel.winningBoards,
                    windowSize = windowSize,
                )
            },
        )
        Spacer(Modifier.height(16.dp))
        ResultDetailsPhoneAction(
            modifier = commonItemModifier,
            cristalNumberDescription = uiModel.cristalNumberDescription,
            windowSize = windowSize,
            onOpenPhoneDialer = onOpenPhoneDialer,
        )
        Spacer(Modifier.height(24.dp))
        DrawMentionsDetailsComponent(
            modifier = commonItemModifier,
            title = uiModel.mentions,
        )
        Spacer(Modifier.height(88.dp))
    }
}
