/*
 * Draws one tappable row for a rule link from a RuleUIModel: a tinted document icon, the rule text
 * in the middle, and a trailing chevron. A tap anywhere in the row passes uiModel.url to onClick,
 * and the caller decides how to open it.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.RuleUIModel
import app.design.R
import app.icons.DesignIcons
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent

@Composable
fun RuleComponent(
    modifier: Modifier = Modifier,
    uiModel: RuleUIModel,
    onClick: (String) -> Unit,
) {
    // clickable is applied before padding, so the 16 dp vertical padding lies inside the touch
    // target and its ripple rather than outside them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onClick(uiModel.url) },
            )
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ColorFilter.tint recolours the drawable with the primary theme colour and keeps its
        // alpha shape.
        Image(
            painter = painterResource(R.drawable.ic_document),
            contentDescription = "Icône de document",
            colorFilter = ColorFilter.tint(
                ThemedColor(GameColors.primary, GameColors.primaryDark).safeColor()
            ),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the text take the width left after the icon, the chevron and both 16 dp
        // spacers. This keeps the chevron at the right edge however long the text is.
        TextComponent(
            modifier = Modifier.weight(1f),
            text = uiModel.text.asString(),
            color = ThemedColor(GameColors.textDefault, GameColors.textLight).safeColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The fixed 20 dp size keeps the chevron's footprint the same from row to row.
        Icon(
            imageVector = DesignIcons.chevronRight,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = ThemedColor(GameColors.iconSecondary, GameColors.iconSecondaryDark).safeColor(),
        )
    }
}
