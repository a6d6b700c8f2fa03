/*
 * Draws a full-width, elevated card with rounded corners that works as a single button. The card
 * holds a row: a decorative left icon, a title stacked over a description, and a trailing chevron.
 * Every part of the content comes from the CardButtonUIModel. The caller's onClick is attached to
 * the row, which fills the card, so the whole card responds to a tap.
 */
package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.CardUIModel
import app.icons.AppIcons
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent

/**
 * A tappable card: the left icon, the title over its description, and a chevron at the end. The
 * whole card takes the click.
 */
object CardButtonComponent {

    /**
     * The caller's modifier comes first, and fillMaxWidth is added after it. The click goes to the
     * inner Row, not to the Card.
     */
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        uiModel: CardUIModel.CardButtonUIModel,
        onClick: () -> Unit,
    ) {
        // The card's background and each tint below are built from a pair of GameColors entries
        // and read with get() during composition.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = ThemedColor(GameColors.neutralLight, GameColors.surfaceDark).get(),
            elevation = 4.dp,
        ) {
            // clickable sits before padding, so the 16dp inset is part of the touch and ripple
            // area. Moving padding in front of it would leave a dead border around the content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // padding(end = 16.dp) is applied before size(24.dp), so the icon takes 40dp of
                // row width: 24dp for the glyph and 16dp of gap. The icon has no content
                // description, so accessibility services skip it.
                Icon(
                    painter = painterResource(uiModel.leftIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp).size(24.dp),
                    tint = ThemedColor(GameColors.neutralDark, GameColors.neutralLight).get(),
                )
                // weight(1f) gives the text column all the width the two icons leave. This pushes
                // the chevron to the row's end and lets long text wrap instead of shoving it out.
                Column(modifier = Modifier.weight(1f)) {
                    // The title and description resolve their text with asString() on each
                    // recomposition.
                    stringTextComponent(
                        text = uiModel.title.asString(),
                        color = ThemedColor(GameColors.neutralDark, GameColors.neutralLight).get(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // A 4dp gap separates the title from the description.
                    Spacer(modifier = Modifier.height(4.dp))
                    stringTextComponent(
                        text = uiModel.description.asString(),
                        color = ThemedColor(GameColors.neutralDark, GameColors.neutralLight).get(),
                        fontSize = 12.sp,
                    )
                }
                // The chevron has no content description and no size modifier.
                Icon(
                    imageVector = AppIcons.chevronRight,
                    contentDescription = null,
                    tint = ThemedColor(GameColors.chevronLight, GameColors.chevronDark).get(),
                )
            }
        }
    }
}
