/*
 * Renders a results table from a map of boards: a header row of four column titles, then one block
 * per map entry, with the entry's key on the left and its boards stacked beside it. Each board row
 * shows its classic number with its ball icon, its special number with its special icon, and its
 * amount. The horizontal padding depends on the window width class, and the header and every entry
 * row use the same value. Entries appear in the map's iteration order, and each entry's position
 * is passed to winningBoardRowModifier.
 */
package app.result.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.WinningBoard
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import bet.component.CombinationNumberComponent
import app.resources.ResultLabels
import app.resources.ResultStrings

@Composable
fun DrawResultDetailsWinningBoardAmigoComponent(
    modifier: Modifier = Modifier,
    uiModel: Map<String, List<WinningBoard.AmigoBoard>>,
    windowSize: WindowSize
) {
    // Compact widths get 8dp of horizontal padding, while Medium and Expanded both get 8dp times
    // 12, which is 96dp; the header row and each entry's inner row both use this value, so
    // changing it moves them together.
    val padding = when (windowSize.width) {
        WindowSizeClass.Compact -> 8.dp
        WindowSizeClass.Medium -> 8.dp * 12
        WindowSizeClass.Expanded -> 8.dp * 12
    }
    Column(
        modifier = modifier,
    ) {
        // Header row: one label per column of the board
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(horizontal = padding)
        ) {
            // The header weights are 0.75, 1, 1 and 1, so the key title takes 0.75 of 3.75 shares,
            // one fifth of the padded width, and each other title takes 1 of 3.75.
            drawWinningBoardTitle(
                titleRes = ResultStrings.keyColumnTitle,
                modifier = Modifier
                    .weight(0.75f)
            )
            drawWinningBoardTitle(
                titleRes = ResultStrings.combinationColumnTitle,
                modifier = Modifier
                    .weight(1f)
            )
            drawWinningBoardTitle(
                titleRes = ResultLabels.numberClassicHeader,
                modifier = Modifier
                    .weight(1f)
            )
            drawWinningBoardTitle(
                titleRes = ResultStrings.amountColumnTitle,
                modifier = Modifier
                    .weight(1f)
            )
        }
        // A fixed 16dp gap separates the header from the first entry.
        Spacer(modifier = Modifier.height(16.dp))
        // The zero-based index goes to winningBoardRowModifier, so each entry's outer row modifier
        // can depend on its position; an empty map draws only the header and the gap.
        uiModel.entries.forEachIndexed { index, s ->
            Row(
                modifier = winningBoardRowModifier(index)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = padding)
                ) {
                    // The key has weight 0.25 against the board column's 1, so it gets one fifth
                    // of the row and is drawn bold at 16sp.
                    stringTextComponent(
                        text = s.key,
                        modifier = Modifier
                            .weight(0.25f),
                        color = AppTheme.textColors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Column(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // Each board in the entry's list becomes its own row stacked under the
                        // previous one, so an entry with three boards shows three rows beside a
                        // single key; an empty list leaves the key beside an empty column.
                        s.value.forEach {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 8.dp)
                            ) {
                                // The classic number, the special number and the amount each have
                                // weight 1, so they split the board column into equal thirds.
                                Box(
                                    modifier = Modifier
                                        .weight(1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CombinationNumberComponent(text = it.nbClassic, iconResId = it.ballIcon)
                                }
                                Box(
                                    modifier = Modifier
                                        .weight(1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CombinationNumberComponent(
                                        text = it.nbSpecial,
                                        iconResId = it.specialIcon
                                    )
                                }
                                // The amount string is shown as given, at 12sp in normal weight.
                                stringTextComponent(
                                    text = it.amount,
                                    color = AppTheme.textColors.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier
                                        .weight(1f)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
