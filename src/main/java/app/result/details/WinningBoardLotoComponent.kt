/*
 * Renders a results table of winning boards: a bold header row with combination, grid and amount
 * titles, a 16 dp gap, then one row for each board in the list. Header and body rows use the same
 * horizontal inset, chosen from the window width, and the same 0.6/1/1 column weights, so each
 * title sits above its values. Each body row is wrapped in a modifier chosen from its index.
 */
package app.result.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.WinningBoard.StandardBoard
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import bet.component.CombinationNumberComponent

@Composable
fun drawWinningBoardLoto(
    modifier: Modifier = Modifier,
    uiModel: List<StandardBoard>,
    windowSize: WindowSize
) {
    // Narrow windows get a small inset, while wider classes get 96 dp on each side. The `when` is
    // used as a value, so it must cover every width class; a new class will not compile until it
    // is handled here.
    val safeSpace = when  (windowSize.width) {
        WindowSizeClass.Compact -> 8.dp
        WindowSizeClass.Medium,WindowSizeClass.Expanded -> 96.dp
    }

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.padding(horizontal = safeSpace),
            verticalAlignment = Alignment.Top
        ) {
            // The weights give the columns about 23%, 38.5% and 38.5% of the width (0.6/2.6 and
            // 1/2.6). These must match the body columns below, or the headers drift out of line
            // with their values.
            Column(modifier = Modifier.weight(0.6f)) {
                drawWinningBoardTitle(titleRes = R.string.winning_board_combination_title)
            }
            Column(modifier = Modifier.weight(1f)) {
                drawWinningBoardTitle(titleRes = R.string.winning_board_grid_title)
            }
            Column(modifier = Modifier.weight(1f)) {
                drawWinningBoardTitle(titleRes = R.string.winning_board_amount_title)
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // An empty list leaves only the header and the spacer.
        uiModel.forEachIndexed { index, item ->
            Row(
                modifier = winningBoardRowModifier(index)
            ) {
                // The inset sits on an inner row so that the index-based modifier on the outer row
                // spans the full width while the content is indented.
                Row(
                    modifier = Modifier.padding(horizontal = safeSpace),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(0.6f)) {
                        // Only regular boards have special numbers. For these, an optional
                        // additional combination is drawn first, followed by a 12 dp gap before
                        // the main numbers. Other board types show just the classic number.
                        if (item is StandardBoard.Regular) {
                            item.additionalCombination?.let { additionalCombination ->
                                CombinationNumberComponent(
                                    text = additionalCombination.numberClassic,
                                    iconResId = item.ballIcon
                                )
                                CombinationNumberComponent(
                                    text = additionalCombination.numberSpecial,
                                    iconResId = item.specialIcon
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                            }
                        }
                        CombinationNumberComponent(text = item.numberClassic, iconResId = item.ballIcon)
                        if (item is StandardBoard.Regular) {
                            CombinationNumberComponent(
                                text = item.numberSpecial,
                                iconResId = item.specialIcon
                            )
                        }
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        stringTextComponent(
                            text = item.grid,
                            color = AppTheme.textColors.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        stringTextComponent(
                            text = item.amount,
                            color = AppTheme.textColors.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}
