/*
 * Draws a stack of empty rounded cards under a top-centred Box, using only the size of uiModels
 * and never its items. A list of n items gives n - 1 layers, so an empty or single-item list draws
 * nothing.
 */
package recap.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.bet.item.BetItem

/**
 * Layers are drawn in loop order, so each later, taller layer is painted over the earlier ones.
 */
@Composable
fun StackingSection(modifier: Modifier = Modifier, uiModels:List<BetItem>) {
    // For index 1 the layer is offset 16dp and is 4dp tall. For index 2 it is offset 20dp and is
    // 8dp tall.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // On stacke de suite sans espacement
        for (it in 1 until uiModels.size) {
            // Chaque couche est un peu plus basse et plus haute que la précédente
            Box(
                Modifier
                    .offset(y = (it * 4 + 12).dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        BorderStroke(1.dp, GameColors.toneT0.get()),
                        RoundedCornerShape(8.dp)
                    )
                    .background(GameColors.toneS02.get())
                    .padding(8.dp)
                    .fillMaxWidth()
                    .height((it * 4).dp)
            )
        }
    }
}
