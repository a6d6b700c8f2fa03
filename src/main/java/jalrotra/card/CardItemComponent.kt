/*
 * Draws one clickable item card from a `CardUIModel.CardItem`, with an icon and title on the first
 * row, an optional status badge and an optional description stacked beneath them, and a chevron at
 * the right edge. Positions come from `ConstraintLayout` references, so which of the optional
 * parts are present changes how the title and description are anchored. Colours are `ThemedColor`
 * pairs: some are resolved with `get()` here, while the text colours are passed to `TextComponent`
 * unresolved.
 */
package jalrotra.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.icons.AppIcons
import app.ui.text.TextComponent
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import fdj.card.ui.CardUIModel

/**
 * The caller's modifier sizes and places only the outer card; the inner layout always fills the
 * card's width and wraps its own height.
 */
@Composable
internal fun CardItem(
    modifier: Modifier = Modifier,
    uiModel: CardUIModel.CardItem,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = ThemedColor(GameColors.neutralLight, GameColors.surfaceDark).get(),
        elevation = 4.dp,
    ) {
        // `clickable` comes before `padding`, so taps inside the 8dp padding also trigger
        // `onClick`.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onClick() }
                .padding(8.dp)
        ) {
            // All five references are always created, but the status and description references
            // are only bound to a composable when those values are non-null.
            val (icon, title, status, description, chevron) = createRefs()
            Icon(
                painter = painterResource(uiModel.icon),
                contentDescription = "Icône titre de l'action",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(18.dp)
                    .constrainAs(icon) {
                        // Linking both the top and the bottom to the title centres the 18dp icon
                        // vertically on the title's first row.
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    },
                tint = ThemedColor(GameColors.neutralDark, GameColors.neutralLight).get(),
            )
            TextComponent(
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(icon.end)
                    // The title reaches the bottom only when nothing is laid out below it
                    if (uiModel.status == null && uiModel.description == null) {
                        bottom.linkTo(parent.bottom)
                    }
                },
                text = uiModel.title,
                color = ThemedColor(GameColors.neutralDark, GameColors.neutralLight),
                style = AppTheme.typography.title,
            )
            // The badge starts at the parent's start edge, so it sits under the icon rather than
            // under the title, and its 8dp top padding is the gap below the icon.
            uiModel.status?.let { badge ->
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(badge.backgroundColor.get(), RoundedCornerShape(4.dp))
                        .constrainAs(status) {
                            start.linkTo(parent.start)
                            top.linkTo(icon.bottom)
                        }
                ) {
                    // The badge text keeps the `ThemedColor` from the model, while the badge
                    // background is resolved with `get()` above.
                    TextComponent(
                        modifier = Modifier.padding(4.dp),
                        text = badge.text,
                        color = badge.textColor,
                        style = AppTheme.typography.label,
                    )
                }
            }
            uiModel.description?.let {
                // The description also starts at the parent's start edge, and its 8dp top padding
                // separates it from whichever element it is linked under.
                TextComponent(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .constrainAs(description) {
                            start.linkTo(parent.start)
                            // Below the status badge when there is one, else below the icon
                            top.linkTo(uiModel.status?.let { status.bottom } ?: icon.bottom)
                        },
                    text = it,
                    color = ThemedColor(GameColors.neutralDark, GameColors.neutralLight),
                    style = AppTheme.typography.body,
                )
            }
            Icon(
                imageVector = AppIcons.chevronRight,
                contentDescription = "Icône chevron droit",
                modifier = Modifier.constrainAs(chevron) {
                    // Linking the top and the bottom to the parent centres the chevron vertically
                    // over the card's full height, including any badge and description.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                },
                tint = ThemedColor(GameColors.chevronLight, GameColors.chevronDark).get(),
            )
        }
    }
}
