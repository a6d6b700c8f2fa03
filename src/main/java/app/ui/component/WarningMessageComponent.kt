/*
 * Renders a warning banner as a rounded, colored box that holds an optional icon followed by
 * caller-supplied content in a single row. WarningMessage reads each of its colors from the UI
 * model through get() and passes them to WarningMessageWrapper. Its content is a 16 dp spacer and
 * then hyperlink text. The wrapper does the layout: width, clipping, background and the icon.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.WarningMessageUIModel
import app.icons.DesignIcons
import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * The message text and its links both use 12 sp normal weight and differ only in color. A click on
 * a link goes to onLinkClick, which is null by default. The spacer keeps the text 16 dp away from
 * the icon.
 */
@Composable
fun WarningMessage(
    enabled: Boolean,
    uiModel: WarningMessageUIModel,
    onLinkClick: ((id: String) -> Unit)? = null,
) = WarningMessageWrapper(
    enabled = enabled,
    backgroundColor = uiModel.backgroundColor.get(),
    iconColor = uiModel.iconColor.get(),
    content = {
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        HyperlinkTextComponent(
            fullText = uiModel.text,
            hyperLinks = uiModel.hyperLinks,
            style = TextStyle(
                color = uiModel.textColor.get(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            ),
            color = uiModel.linkColor.get(),
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            onLinkClick = onLinkClick,
        )
    },
)

/**
 * The icon tint default is built from a ThemedColor and resolved with get() when the default is
 * evaluated. When enabled is false the box fills 0.8 of the width, so in a 400 dp parent it is 320
 * dp wide.
 */
@Composable
fun WarningMessageWrapper(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    backgroundColor: Color = GameColors.toneG,
    iconColor: Color = ThemedColor(light = GameColors.toneP, dark = GameColors.toneM).get(),
    icon: ImageVector? = DesignIcons.warning,
    content: @Composable () -> Unit,
) = Box(
    // A disabled message takes only part of the available width.
    modifier = modifier
        .fillMaxWidth(if (enabled) 1f else 0.8f)
        .clip(RoundedCornerShape(10.dp))
        .background(backgroundColor),
) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null icon the content starts directly at the 8 dp padding.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = "icône d'alerte",
                modifier = Modifier.size(18.dp),
                tint = iconColor,
            )
        }
        // The content sits in the same row as the icon, so it is centered vertically with it.
        content()
    }
}
