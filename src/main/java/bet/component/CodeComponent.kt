package bet.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent

/**
 * One code (draw code, raffle code) written in white on a pill of [backgroundColor]. With a
 * [width] the pill takes that width, otherwise it wraps the code.
 */
@Composable
fun CodeComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    width: Dp? = null,
) {
    val shape = RoundedCornerShape(percent = 50)
    Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier)
            .clip(shape)
            .background(backgroundColor, shape)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        stringTextComponent(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
