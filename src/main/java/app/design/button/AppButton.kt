/*
 * Draws a rounded, filled Material button. The caller's contentColor tints both the optional
 * leading icon and the label, so the two always match over backgroundColor. The label's size and
 * weight are fixed here.
 */
package app.design.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.AppText

/**
 * The design-system button: a filled button with rounded corners of [cornerRadius], its label in
 * [contentColor] over [backgroundColor], and an optional leading [icon] tinted like the label.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    cornerRadius: Dp,
    contentColor: Color,
    backgroundColor: Color,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    // ButtonDefaults.buttonColors sets the background and the content colour. The icon and label
    // below also get contentColor explicitly, so they do not rely on the inherited content colour.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
    ) {
        // Without an icon, neither the icon nor its 8dp spacer is drawn, so a text-only button has
        // no leading gap.
        if (icon != null) {
            // contentDescription is null because the label next to the icon already carries the
            // meaning for accessibility.
            Icon(imageVector = icon, contentDescription = null, tint = contentColor)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The label is always 14sp Medium; callers can change only its text and colour.
        AppText(
            text = text,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
