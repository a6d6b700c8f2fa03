/*
 * Draws a tappable card with an icon beside two lines of text: a message picked at random from a
 * string array, and a label followed by a small semibold link text. The surface and the row both
 * use the themed background colour, and the whole row forwards taps to onClick. The random message
 * is chosen once and remembered, so it stays fixed while the composable remains in composition.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.R
import app.ui.text.annotatedTextComponent
import app.ui.text.stringTextComponent
import kotlin.random.Random

/**
 * The parameter named textColor is a drawable resource id passed to painterResource for the icon,
 * while color applies to both text lines.
 */
@Composable
fun InpesComponent(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.textColors.primary,
    colorValue: ThemedColor = ThemedColor(AppColors.neutralLight, AppColors.neutralDark),
    textColor: Int = R.drawable.ic_inpes,
    elevation: Dp = 2.dp,
    onClick: () -> Unit
) {

    // Elevation sets the shadow, corners are rounded to 4 dp, and the row inside paints the same
    // colour again.
    Surface(
        shape = RoundedCornerShape(4.dp),
        modifier = modifier,
        color = colorValue.asColor(),
        elevation = elevation
    ) {
        // clickable comes before padding, so the padded area is part of the touch target.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .background(colorValue.asColor())
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(textColor),
                contentDescription = null
            )
            Spacer(Modifier.width(16.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A new random pick is computed on every recomposition, but only the first one is
                // stored by remember; later picks are discarded.
                val randomMessage = stringArrayResource(R.array.inpes_messages).random(Random)
                // the message drawn at random is kept across recompositions
                val message by remember { mutableStateOf(randomMessage) }
                stringTextComponent(
                    text = message,
                    color = color,
                    style = AppTheme.typography.body
                )
                // The label is set in the body style as a span, and the link text after a space
                // uses a fixed 6 sp semibold style.
                val details = buildAnnotatedString {
                    withStyle(AppTheme.typography.body.toSpanStyle()) {
                        append(stringResource(R.string.inpes_label))
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 6.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(" ")
                        append(stringResource(R.string.inpes_link))
                    }
                }
                annotatedTextComponent(
                    text = details,
                    color = color
                )
            }
        }
    }

}
