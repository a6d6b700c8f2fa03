/*
 * Renders a keno winning-board table: a header row with three titled columns, a 16dp gap, then one
 * block per map entry. Each block shows the key in bold on the left and one sub-row per KenoBoard
 * in its list, holding a ball-count badge and an amount. Horizontal padding comes from the window
 * width class and is applied to the header and to each entry's inner row. Each block's background
 * alternates by index through winningBoardRowModifier.
 */
package app.result.details

import androidx.compose.foundation.layout.Arrangement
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
import app.resources.ResultStrings
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import bet.component.CombinationNumberComponent

@Composable
fun winningBoardKeno(
    modifier: Modifier = Modifier,
    uiModel: Map<String, List<WinningBoard.KenoBoard>>,
    windowSize: WindowSize,
) {

    // Compact windows get 8dp; Medium and Expanded both get 96dp.
    val paddingHorizontal = when (windowSize.width) {
        WindowSizeClass.Compact -> 8.dp
        WindowSizeClass.Medium -> 96.dp
        WindowSizeClass.Expanded -> 96.dp
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(horizontal = paddingHorizontal, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {


            // Header weights 0.25/0.25/0.5 match the entry layout: the key takes 0.25, and the
            // 0.75 column below splits into 0.25 and 0.5.
            drawWinningBoardTitle(
                modifier = Modifier.weight(0.25f),
                titleRes = ResultStrings.keyColumnTitle
            )

            drawWinningBoardTitle(
                modifier = Modifier.weight(0.25f),
                titleRes = ResultStrings.combinationColumnTitle)

            drawWinningBoardTitle(
                modifier = Modifier.weight(0.5f),
                titleRes = ResultStrings.amountColumnTitle)

        }
        Spacer(modifier = Modifier.height(16.dp))
        // Blocks follow the map's iteration order, and the index sets the colour, so 0, 2, 4 share
        // one colour and 1, 3 the other. An empty map shows only the header and spacer.
        uiModel.entries.forEachIndexed() { index, item ->
            Row(
                modifier = winningBoardRowModifier(index = index),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = paddingHorizontal),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    stringTextComponent(
                        text = item.key,
                        modifier = Modifier.weight(0.25f),
                        color = AppTheme.textColors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // Sub-row weights 0.25 + 0.5 add up to 0.75, so the badge gets a third of this
                    // column and the amount two thirds. On a 400dp row that is 300dp here, split
                    // into 100dp and 200dp, matching the header's 100dp and 200dp.
                    Column(modifier = Modifier.weight(0.75f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        // An empty list leaves the key beside an empty column.
                        item.value.forEach { winningBoard ->
                            Row(
                                modifier = Modifier.padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The weight is on the Box, so the badge keeps its share of the
                                // row whatever its own size.
                                Box(
                                    modifier = Modifier.weight(0.25f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CombinationNumberComponent(
                                        text = winningBoard.nbFound,
                                        iconResId = winningBoard.ballIcon,
                                    )
                                }

                                stringTextComponent(
                                    text = winningBoard.amount,
                                    modifier = Modifier.weight(0.5f),
                                    color = AppTheme.textColors.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }


                    }
                }
            }

        }

    }

}
