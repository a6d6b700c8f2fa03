/*
 * Draws a horizontal row of pill-shaped draw chips on an elevated rounded surface and highlights
 * the chip whose list position equals selectedIndex. Each chip reports its own position through
 * onClick. The caller holds selectedIndex and must pass the new value back for the highlight to
 * move.
 */
package app.drawresult

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent
import app.theme2.GameColors
import ui.bet.DrawResultPreviewDrawSelectorUIModel

@Composable
fun drawResultPreviewDrawSelector(selectedColor: Color, draw: DrawResultPreviewDrawSelectorUIModel, index: Int, selectedIndex: Int, onClick: (Int) -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (selectedIndex == index) selectedColor else GameColors.Instance.toneB2)
            .clickable(onClick = {
                onClick(index)
            }),
        contentAlignment = Alignment.Center
    ) {
        // The selected chip swaps colors: it uses a selectedColor background with selectedText
        // text. Unselected chips use a toneB2 background with selectedColor text.
        stringTextComponent(
            text = draw.title,
            modifier = Modifier.padding(8.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = if (selectedIndex == index) GameColors.Instance.selectedText else selectedColor
        )

    }

}

@Composable
fun drawResultPreviewDrawsSelector(selectedColor: Color, draws: List<DrawResultPreviewDrawSelectorUIModel>, selectedIndex: Int, onClick: (Int) -> Unit){
    Surface(
        shape = RoundedCornerShape(20.dp),
        elevation = 2.dp,
        color = MaterialTheme.colors.surface,
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // The index is the list position. If selectedIndex is outside 0..lastIndex, no chip is
            // highlighted. An empty list leaves only the surface.
            draws.forEachIndexed { index, it ->
                drawResultPreviewDrawSelector(selectedColor, it, index = index, selectedIndex = selectedIndex, onClick = onClick)
            }
        }
    }

}
