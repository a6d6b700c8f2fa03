/*
 * Lays out the confirmation's buttons in a centred full-width column, with 16 dp of side padding
 * and 8 dp between buttons. Both click actions come from the caller, so this composable keeps no
 * state of its own.
 */
package component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.ui.component.TextButtonComponent
import app.ui.component.button
import bet.BetResIds
import resources.R

/**
 * The buttons under a validated bet: the primary one ends the confirmation and the secondary one
 * opens the bets history. The simplified confirmation shows the primary button only.
 */
@Composable
fun BetConfirmActions(
    modifier: Modifier = Modifier,
    isSimplified: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The primary button is always shown. Its label comes from BetResIds.confirmButton, and it
        // uses the theme's secondary colour as its container colour.
        button(
            text = stringResource(BetResIds.confirmButton),
            containerColor = MaterialTheme.colors.secondary,
            contentColor = GameColors.primaryContent(),
            onButtonClick = onPrimaryClick,
        )
        // When isSimplified is true, the column has only one child, so the 8 dp spacing has
        // nothing to separate and onSecondaryClick is never invoked.
        if (!isSimplified) {
            TextButtonComponent(
                text = stringResource(R.string.history_title),
                textColor = GameColors.textOnImage,
                onClick = onSecondaryClick,
            )
        }
    }
}
