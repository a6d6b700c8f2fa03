/*
 * Shows the crescendo letter notice as a warning box with no icon on the light secondary
 * background; since visible defaults to false, callers must opt in.
 */
package evsator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.SecondaryThemedColors
import app.ui.component.BodyText
import app.ui.component.WarningMessageStyles
import app.ui.component.WarningMessageWrapper
import bet.BetResIds

@Composable
fun BetCrescendoLetterInformation(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
) {
    // Returning early emits no layout at all, so the modifier is not applied and no space is
    // taken.
    if (!visible) return
    WarningMessageWrapper(
        modifier = modifier,
        enabled = true,
        backgroundColor = SecondaryThemedColors.Instance.light.get(),
        icon = null,
    ) {
        BodyText(stringResource(id = BetResIds.crescendoLetterInfo), style = WarningMessageStyles.LabelMediumStylePrimary)
    }
}
