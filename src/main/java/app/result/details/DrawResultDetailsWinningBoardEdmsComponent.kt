/*
 * Lays out the EuroDreams winning boards as a three-column table: a header row of labels, a 16.dp
 * gap, then one row per board. Header and data rows use the same column weights (0.6, 1, 1) and
 * the same horizontal padding, so their columns line up. The padding comes from the window's width
 * class.
 */
package app.result.details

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
import app.resources.ResultLabels
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import bet.component.CombinationNumberComponent

@Composable
fun DrawResultDetailsWinningBoardEdmsComponent(
  modifier: Modifier = Modifier,
  uiModel: List<WinningBoard.EurodreamsBoard>,
  windowSize: WindowSize,
) {
  // The when has no else branch, so these three cases cover every width class; only Compact gets
  // the narrow 8.dp inset.
  val padding = when (windowSize.width) {
    WindowSizeClass.Compact -> 8.dp
    WindowSizeClass.Medium -> 96.dp
    WindowSizeClass.Expanded -> 96.dp
  }

  Column(
    modifier = modifier,
  ) {
    // Column headers
    Row(
      modifier = Modifier.padding(horizontal = padding),
      verticalAlignment = Alignment.Top,
    ) {
      // The weights total 2.6, so this column takes 0.6/2.6 ≈ 23% of the row width and each of the
      // other two takes about 38%.
      Column(
        modifier = Modifier.weight(0.6f),
      ) {
        drawWinningBoardTitle(titleRes = ResultLabels.combinationHeader)
      }
      Column(
        modifier = Modifier.weight(1f),
      ) {
        drawWinningBoardTitle(titleRes = ResultLabels.numberClassicHeader)
      }
      Column(
        modifier = Modifier.weight(1f),
      ) {
        drawWinningBoardTitle(titleRes = ResultLabels.amountHeader)
      }
    }

    Spacer(Modifier.height(16.dp))

    // The index goes to the outer row's modifier so it can differ by position. Padding sits on the
    // inner row, so the outer modifier is not inset by it.
    uiModel.forEachIndexed { index, it ->
      Row(
        modifier = winningBoardRowModifier(index),
      ) {
        Row(
          modifier = Modifier.padding(
            horizontal = padding,
          ),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Column(
            modifier = Modifier.weight(0.6f),
          ) {
            CombinationNumberComponent(text = it.numberClassic, iconResId = it.ballIcon)
            // A board with a null special number shows only its classic number in this cell.
            it.numberSpecial?.let { numberSpecial ->
              CombinationNumberComponent(text = numberSpecial, iconResId = it.dreamBallIcon)
            }
          }
          Column(
            modifier = Modifier.weight(1f),
          ) {
            stringTextComponent(
              text = it.grid,
              color = AppTheme.textColors.primary,
              fontSize = 12.sp,
              fontWeight = FontWeight.Bold,
            )
          }
          Column(
            modifier = Modifier.weight(1f),
          ) {
            // Amount is shown exactly as given, with no formatting applied here.
            stringTextComponent(
              text = it.amount,
              color = AppTheme.textColors.primary,
              fontSize = 12.sp,
              fontWeight = FontWeight.Bold,
            )
          }
        }
      }
    }
  }
}
