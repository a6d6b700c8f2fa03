/*
 * Composables for the history onboarding list. Each of the three public entries resolves its own
 * icon, title and subtitle resources. It then delegates to one private row layout, so they all
 * share the same icon badge and text styling.
 */
package history.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.AppText
import history.resources.HistoryColors
import history.resources.HistoryIcons
import history.resources.HistoryStrings

/**
 * Resolves the strings with stringResource while composing and passes them on; the icon stays a
 * raw drawable id.
 */
@Composable
fun HistoryOnboardingFirstComponent() = ItemComponent(
    icon = HistoryIcons.FIRST,
    title = stringResource(HistoryStrings.FIRST_TITLE),
    subtitle = stringResource(HistoryStrings.FIRST_SUBTITLE)
)

@Composable
fun HistoryOnboardingSecondComponent() = ItemComponent(
    icon = HistoryIcons.SECOND,
    title = stringResource(HistoryStrings.SECOND_TITLE),
    subtitle = stringResource(HistoryStrings.SECOND_SUBTITLE)
)

@Composable
fun HistoryOnboardingThirdComponent() = ItemComponent(
    icon = HistoryIcons.THIRD,
    title = stringResource(HistoryStrings.THIRD_TITLE),
    subtitle = stringResource(HistoryStrings.THIRD_SUBTITLE)
)

/**
 * Lays out a full-width row: a circular icon badge, a fixed 8dp gap, then the title stacked above
 * the subtitle. Everything is top-aligned and starts from the leading edge.
 */
@Composable
private fun ItemComponent(@DrawableRes icon: Int, title: String, subtitle: String) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    // The clip comes before size and background, so the 56dp background fill is drawn inside the
    // circle.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(56.dp)
            .background(colorResource(HistoryColors.ICON_BACKGROUND)),
        contentAlignment = Alignment.Center
    ) {
        // Loads the drawable id as a vector image, so the resource must be a vector drawable. The
        // title doubles as its content description.
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = title,
            modifier = Modifier.size(28.dp),
            tint = colorResource(HistoryColors.WELCOME_TITLE)
        )
    }
    // Keeps the badge and text apart horizontally.
    Spacer(modifier = Modifier.width(8.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = title,
            color = colorResource(HistoryColors.TITLE),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // No font size is given here, so the subtitle uses AppText's default size.
        AppText(
            text = subtitle,
            color = colorResource(HistoryColors.SUBTITLE),
            fontWeight = FontWeight.Medium
        )
    }
}
