/*
 * Register and login buttons for the history screen. Both wrap the shared button composable and
 * forward the click lambda they receive.
 */
package history.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.theme2.GameColors
import app.ui.component.button
import history.resources.HistoryColors
import history.resources.HistoryStrings

/**
 * The content color comes from the Material theme's primary and the container from GameColors
 * toneC. The secondary button takes both of its colors from resources instead.
 */
@Composable
fun HistoryPrimaryButtonComponent(onRegisterClicked: () -> Unit) = button(
    text = stringResource(HistoryStrings.REGISTER),
    contentColor = MaterialTheme.colorScheme.primary,
    containerColor = GameColors.Instance.toneC,
    onButtonClick = onRegisterClicked
)

@Composable
fun HistorySecondaryButtonComponent(onLoginClicked: () -> Unit) = button(
    text = stringResource(HistoryStrings.LOGIN),
    contentColor = colorResource(HistoryColors.SECONDARY_CONTENT),
    containerColor = colorResource(HistoryColors.SECONDARY_CONTAINER),
    onButtonClick = onLoginClicked
)
