/*
 * Lays out recap days in one full-width row, giving each DayContent an equal weight so the days
 * split the width evenly after the 8dp gaps.
 */
package recap.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.recap.RecapDayUIModel

@Composable
internal fun DaysRow(
    modifier: Modifier = Modifier,
    uiModel: List<RecapDayUIModel>
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // An empty list yields an empty row. With three days in a 344dp row, each day gets (344 −
        // 2×8) / 3 ≈ 109dp.
        uiModel.forEach { day ->
            DayContent(
                modifier = Modifier.weight(1f),
                uiModel = day
            )
        }
    }
}
