/*
 * Renders a four-column table of winning boards: a header row of titles, a 16dp spacer, then one
 * data row per list element, in list order. Header and data rows use the same column layout (a
 * fixed 52dp column, then weights 0.6, 1 and 1) and the same horizontal padding, so each cell
 * lines up under its title. The padding depends on the window's width class. Titles use a fixed
 * 11sp, while data text takes its size from a dimension resource.
 */
package app.result.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drawresult.model.WinningBoard
import app.banner.WindowSizeClass
import app.banner.WindowSize
import app.result.R
import app.ui.text.stringTextComponent
import app.theme2.AppTheme
import bet.component.CombinationNumberComponent
import androidx.compose.ui.text.font.FontWeight
import app.result.details.winningBoardRowModifier

@Composable
fun DrawResultDetailsWinningBoardEumlComponent(
    modifier: Modifier = Modifier,
    uiModel: List<WinningBoard.EuromillionsBoard>,
    windowSize: WindowSize
) {
    // Compact windows get 8dp on each side, and Medium and Expanded both get 96dp, so only the
    // compact layout differs.
    val paddingHorizontal = when (windowSize.width) {
        WindowSizeClass.Compact -> 8.dp
        WindowSizeClass.Medium -> 96.dp
        WindowSizeClass.Expanded -> 96.dp
    }

    // Row text size comes from a dimension resource, converted to sp
    val fontSize = with(LocalDensity.current) {
        dimensionResource(R.dimen.draw_result_details_board_text_size).toSp()
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
            verticalAlignment = Alignment.Top
        ) {
            // After the fixed 52dp column, the remaining width is split 0.6:1:1. That gives the
            // grid column about 23% of it and each amount column about 38%. Keep these widths and
            // weights equal to the data row columns below, or the titles drift off their values.
            Column(modifier = Modifier.width(52.dp)) {
                drawWinningBoardTitle(
                    fontSize = 11.sp,
                    titleRes = R.string.draw_result_details_combination
                )
            }
            Column(modifier = Modifier.weight(.6f)) {
                drawWinningBoardTitle(
                    fontSize = 11.sp,
                    titleRes = R.string.draw_result_details_grid
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                drawWinningBoardTitle(
                    fontSize = 11.sp,
                    titleRes = R.string.draw_result_details_amount
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                drawWinningBoardTitle(
                    fontSize = 11.sp,
                    titleRes = R.string.draw_result_details_amount_star_plus
                )
            }
        }
        // Separates the header from the first data row; the header is drawn even when uiModel is
        // empty.
        Spacer(modifier = Modifier.height(16.dp))

        // Each row's outer modifier comes from winningBoardRowModifier and depends only on the
        // element's position in the list.
        uiModel.forEachIndexed { index, element ->
            val modifier: Modifier = winningBoardRowModifier(index)

            // The index-based modifier sits on the outer row, and the padding is applied inside it
            // on the inner row, so the padding never shrinks the area that modifier covers.
            Row(modifier = modifier) {
                Row(
                    modifier = Modifier.padding(horizontal = paddingHorizontal),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Stacks the classic number with its ball icon above the special number with
                    // its star icon, both within the fixed 52dp cell.
                    Column(modifier = Modifier.width(52.dp)) {
                        CombinationNumberComponent(
                            text = element.numberClassic,
                            iconResId = element.ballIcon
                        )
                        CombinationNumberComponent(
                            text = element.numberSpecial,
                            iconResId = element.starBallIcon
                        )
                    }

                    // Data cells use the resource-derived fontSize and SemiBold weight instead of
                    // the header's 11sp, and their weights mirror the header's.
                    Column(modifier = Modifier.weight(.6f)) {
                        stringTextComponent(
                            text= element.grid,
                            style= AppTheme.typography.body,
                            fontSize= fontSize,
                            fontWeight= FontWeight.SemiBold
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        stringTextComponent(
                            text= element.amount,
                            style= AppTheme.typography.body,
                            fontSize= fontSize,
                            fontWeight= FontWeight.SemiBold
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        stringTextComponent(
                            text= element.amountStarPlus,
                            style= AppTheme.typography.body,
                            fontSize= fontSize,
                            fontWeight= FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}
