/*
 * Draws a toggleable option card: a rounded surface filled with a horizontal gradient that shows a
 * title, an optional description and a labelled switch. Option stacks the text above the switch
 * row for narrow screens, while OptionTablet places the text and the switch side by side in one
 * row at least 790dp wide. Both take every color and string from the same OptionUIModel and share
 * SwitchComponent, so the label, switch colors and click handling stay the same in both layouts.
 */
package bet.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.annotatedTextComponent
import app.ui.text.stringTextComponent
import app.theme2.GameColors
import bet.ui.model.OptionUIModel
import androidx.compose.ui.res.stringResource

@Composable
fun Option(
    model: OptionUIModel,
    onClick: () -> Unit,
) {
    // The Spacer is emitted into the caller's layout before the card, so it only adds the 24dp gap
    // when the parent stacks its children vertically.
    Spacer(modifier = Modifier.height(24.dp))

    Surface(shape = RoundedCornerShape(20.dp)) {
        Spacer(modifier = Modifier.width(16.dp))

        // The gradient runs from gradientStart on the left to gradientEnd on the right and is
        // clipped to the surface's 20dp rounded shape.
        Box(
            modifier = Modifier.background(
                brush = Brush.horizontalGradient(
                    listOf(model.gradientStart.toColor(), model.gradientEnd.toColor())
                )
            ),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                annotatedTextComponent(
                    text = model.title,
                    color = model.textColor.toColor(),
                    fontSize = 18.sp,
                )
                // When description is null, only the title is drawn and the 32dp spacer follows it
                // directly.
                model.description?.let {
                    stringTextComponent(
                        text = stringResource(id = it),
                        color = model.textColor.toColor(),
                        fontSize = 16.sp,
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                // IntrinsicSize.Min makes the row as tall as its tallest child, and SpaceBetween
                // pushes the label in SwitchComponent to the start and the switch to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SwitchComponent(model = model, onClick = onClick)
                }
            }
        }
    }
}

@Composable
fun OptionTablet(
    model: OptionUIModel,
    onClick: () -> Unit,
) {
    // The top padding comes before the surface's own shape and background in the modifier chain,
    // so it gives the same 24dp gap above the card that Option gets from its Spacer.
    Surface(
        modifier = Modifier
            .widthIn(min = 790.dp)
            .padding(top = 24.dp),
        shape = RoundedCornerShape(20.dp),
    ) {
        // The 790dp minimum is set on the surface, the box and the row, so the gradient and the
        // content all span at least that width.
        Box(
            modifier = Modifier
                .widthIn(min = 790.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(model.gradientStart.toColor(), model.gradientEnd.toColor())
                    )
                ),
        ) {
            Row(
                modifier = Modifier
                    .widthIn(min = 790.dp)
                    .padding(vertical = 24.dp, horizontal = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    annotatedTextComponent(
                        text = model.title,
                        color = model.textColor.toColor(),
                        fontSize = 18.sp,
                    )
                    model.description?.let {
                        stringTextComponent(
                            text = stringResource(id = it),
                            color = model.textColor.toColor(),
                            fontSize = 16.sp,
                        )
                    }
                }

                // Arrangement.End keeps the label and the switch next to each other at the right
                // edge, while the outer SpaceBetween row puts the text column on the left.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SwitchComponent(model = model, onClick = onClick)
                }
            }
        }
    }
}

@Composable
private fun SwitchComponent(model: OptionUIModel, onClick: () -> Unit) {
    stringTextComponent(
        text = stringResource(id = model.label),
        color = model.textColor.toColor(),
        fontSize = 16.sp,
    )

    // The thumb uses switchColor whether the switch is on or off, so only the track shows the
    // state: switchColor when checked, and GameColors.Instance.toneC when unchecked.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = model.switchColor.toColor(),
        checkedTrackColor = model.switchColor.toColor(),
        uncheckedThumbColor = model.switchColor.toColor(),
        uncheckedTrackColor = GameColors.Instance.toneC,
    )

    // The new checked value is ignored, so the switch moves only when the caller handles onClick
    // and passes a model with a new checked value.
    Switch(checked = model.checked, onCheckedChange = { onClick() }, colors = colors)
}
