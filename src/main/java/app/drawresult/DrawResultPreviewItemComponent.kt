/*
 * Renders the preview of a draw result in Compose: one composable lays out the winning codes and
 * another lays out the drawn number grid. Both read only their UI model argument and keep no state
 * of their own, apart from a scroll state. The codes layout chooses between a single inline row,
 * an empty-state message and a scrollable block of rows, based on how many codes there are. The
 * grid layout chooses one of three ball arrangements, based on which special-number fields are
 * set.
 */
package app.drawresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.R
import app.ui.text.annotatedTextComponent
import app.ui.text.stringTextComponent
import app.theme2.AppTheme
import ui.ball.BallsFlowRowComponent
import bet.ui.model.BallsUIModel
import bet.component.CodeComponent
import ui.bet.GameUIModel
import kotlin.math.ceil

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DrawResultPreviewCodesComponent(codes: GameUIModel.CodesUIModel) {
    // Exactly one code is shown inline next to the logo; zero codes and two or more codes both
    // fall through to the stacked layout below.
    if (codes.codes.size == 1) {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (codes.logo != null) {
                Image(painterResource(codes.logo), "codes")
            }
            codes.codes.first().let { code ->
                CodeComponent(
                    backgroundColor = code.backgroundColor.toColor(),
                    text = code.value,
                )
            }
        }
    } else {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (codes.logo != null) {
                Image(painterResource(codes.logo), "codes")
            }

            // Reached only when the list is empty, since a list of size one took the first branch.
            if (codes.codes.isEmpty()) {
                stringTextComponent(
                    text = stringResource(R.string.draw_result_codes_empty),
                    fontSize = 14.sp,
                    color = AppTheme.textColors.secondary,
                    fontWeight = FontWeight.Medium,
                )
            }
            else {
                // Horizontal scrolling lets wide rows of fixed-width codes run off to the side
                // instead of being squeezed to fit.
                FlowRow(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState()),
                ) {
                    // At most four rows, each holding ceil(size / 4) codes
                    val codesPerRow = ceil(codes.codes.size.toDouble() / 4).toInt()
                    val colSpacing = 8.dp
                    val rowSpacing = 8.dp
                    Column(
                        verticalArrangement = Arrangement.spacedBy(rowSpacing)
                    ) {
                        // Chunking by codesPerRow sets the row count: for 10 codes, ceil(10 / 4)
                        // is 3, so chunks of 3, 3, 3 and 1 make four rows, and 5 codes give chunks
                        // of 2, 2 and 1.
                        codes.codes.chunked(codesPerRow)
                            .forEach { chunk ->
                                Row(
                                    modifier = Modifier.height(IntrinsicSize.Max),
                                    horizontalArrangement = Arrangement.spacedBy(colSpacing)
                                ) {
                                    chunk.forEach {
                                        // Each box takes an equal weight of the row and the row's
                                        // intrinsic max height, so all codes in a row line up at
                                        // the height of the tallest one.
                                        Box(
                                            modifier = Modifier.height(IntrinsicSize.Max).weight(1f),
                                        ) {
                                            CodeComponent(
                                                backgroundColor = it.backgroundColor.toColor(),
                                                text = it.value,
                                                width = 88.dp,
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }
            }

        }
    }

}
@Composable
fun DrawResultPreviewGridComponent(grid: GameUIModel.GridUIModel) {
    val prefix = grid.classicNumbersPrefix
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When present, the classic prefix sits above the balls with an 8dp gap, whichever branch
        // follows.
        if (prefix != null) {
            annotatedTextComponent(
                text = prefix,
                fontSize = 14.sp,
                color = AppTheme.textColors.secondary,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // With both special fields set, the classic and special balls are drawn as two separate
        // rows, and the second row gets its own label.
        if (grid.specialNumbersPrefix != null && grid.specialNumbers != null) {
            BallsFlowRowComponent(uiModel = BallsUIModel(grid.classicNumbers))
            Spacer(modifier = Modifier.height(16.dp))
            stringTextComponent(text = grid.specialNumbersPrefix, fontSize = 14.sp, color = AppTheme.textColors.secondary,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            BallsFlowRowComponent(uiModel = BallsUIModel(grid.specialNumbers))
        } else if (grid.specialNumbers != null){
            BallsFlowRowComponent(uiModel = BallsUIModel(grid.classicNumbers, separator = grid.numberSeparator, specialNumbers = grid.specialNumbers))
        } else {
            // With no special numbers, the classic numbers are passed to the row as they are.
            BallsFlowRowComponent(uiModel = grid.classicNumbers)
        }
    }
}
