package app.result.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.theme2.ThemedColor

// Even and odd rows get alternating background colours.
@Composable
fun winningBoardRowModifier(index: Int): Modifier =
    Modifier
        .fillMaxWidth()
        .background(
            color = (if (index % 2==0)
                ThemedColor(light = GameColors.toneD, dark = GameColors.toneD02).resolve()
            else
                ThemedColor(light = GameColors.toneC, dark = GameColors.toneF).resolve()
                    ), shape = RoundedCornerShape(8.dp)
        )
        .padding(8.dp)
