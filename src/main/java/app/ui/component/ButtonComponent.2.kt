package app.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.ui.text.stringTextComponent

/**
 * Shared pill button that every variant below wraps. A null elevation draws no shadow.
 */
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    elevation: ButtonElevation? = null,
    enabled: Boolean = true,
    onButtonClick: () -> Unit
) {
    // Every variant comes out 280 by 40 dp. The caller's modifier sits before these sizes in the
    // chain.
    Button(
        onClick = { onButtonClick() },
        modifier = modifier
            .width(280.dp, )
            .height(40.dp),
        enabled = enabled,
        elevation = elevation,
        // Fully rounded ends (50 percent corner radius)
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor,
            contentColor
        )
    ) {
        stringTextComponent(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.f(),
        )
    }
}

@Composable
fun blueButton(
    text: String,
    onButtonClick: () -> Unit
) {
    // Takes no modifier, so this variant always keeps the default size and placement.
    ButtonComponent(
        text = text,
        containerColor = MaterialTheme.colors.j(),
        contentColor = GameColors.toneC,
        elevation = ButtonDefaults.elevation(),
        onButtonClick = onButtonClick
    )
}

@Composable
fun button(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    onButtonClick: () -> Unit
) {
    // Always passes the default elevation, unlike transparentButton, which passes none.
    ButtonComponent(
        modifier = modifier,
        text = text,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = ButtonDefaults.elevation(),
        onButtonClick = onButtonClick
    )
}

@Composable
fun transparentButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color,
    onButtonClick: () -> Unit
) {
    // Null elevation, so no shadow is drawn around the toneB2 fill.
    ButtonComponent(
        modifier = modifier,
        text = text,
        containerColor = GameColors.toneB2,
        contentColor = contentColor,
        elevation = null,
        onButtonClick = onButtonClick
    )
}
