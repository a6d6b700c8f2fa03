/*
 * Shows a centred column with a register button above a login button, spaced 16 dp apart. Each
 * button passes its click straight to the matching callback the caller supplies. Both buttons
 * share one fixed 280 dp width and 8 dp text height, so they line up as a pair.
 */
package caldevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonComponent
import app.ui.spacer.VerticalSpacer
import statisticsres.R
import app.theme2.GameColors

@Composable
fun AccountButtonsBoxComponent(
    modifier: Modifier = Modifier,
    onRegisterClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two buttons need the same width so they read as one block. Changing one width
        // without the other breaks the alignment.
        ButtonComponent(
            modifier = Modifier.width(280.dp),
            text = stringResource(R.string.register),
            textHeight = 8.dp,
            backgroundColor = GameColors.toneC,
            contentColor = MaterialTheme.colorScheme.primary,
            onClick = { onRegisterClick() }
        )
        // The gap sits between the two buttons only. No spacing is added above the first button or
        // below the second.
        VerticalSpacer(16.dp)
        // This button swaps the register button's colour pair, moving
        // MaterialTheme.colorScheme.primary from the text to the container.
        ButtonComponent(
            modifier = Modifier.width(280.dp),
            text = stringResource(R.string.login),
            textHeight = 8.dp,
            backgroundColor = MaterialTheme.colorScheme.primary,
            contentColor = GameColors.toneB2,
            leadingIcon = null,
            onClick = { onLoginClick() }
        )
    }
}
