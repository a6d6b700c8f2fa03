/*
 * Draws one pill-shaped, tappable chip for a draw date. It compares its own index with
 * selectedIndex: the selected chip is filled with the given color and shows its title in
 * GameColors.Instance.toneC, while any other chip is filled with the theme background and shows
 * its title in the given color. The border always uses the given color.
 */
package app.drawresult

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.theme2.GameColors
import app.ui.text.stringTextComponent
import ui.bet.DrawResultPreviewDateSelectorUIModel

@Composable
fun drawDateSelector(
    color: Color,
    dateSelector: DrawResultPreviewDateSelectorUIModel,
    index: Int,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    // A 50 percent corner radius turns each short side into a semicircle at any size; the border,
    // the clip and the background all use this shape.
    val shape = RoundedCornerShape(percent = 50)

    val color4 = if (selectedIndex == index) {
        color
    } else {
        MaterialTheme.colorScheme.background
    }

    val color5 = if (selectedIndex == index) {
        GameColors.Instance.toneC
    } else {
        color
    }

    Box(
        modifier = Modifier
            .border(width = 2.dp, color = color, shape = shape)
            .clip(shape = shape)
            .background(color = color4)
            .clickable {
                // The chip keeps no selection of its own and looks selected only after the caller
                // passes a selectedIndex equal to this index.
                onClick(index)
            },
        contentAlignment = Alignment.TopStart,
        content = {
            stringTextComponent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = dateSelector.title,
                color = color5,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    )

}
