/*
 * Draws the speedy bet section from the view model's state, showing only the bet option when one
 * is present. A null state renders nothing, and a null option leaves an empty full-width column.
 * Help and checkbox taps go straight to the caller's callbacks.
 */
package bet.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bet.viewmodel.BetViewModel
import fr.taltanix.apps.maitre.bet.component.betOption

@Composable
fun SpeedyBetContent(
    viewModel: BetViewModel,
    onHelpClick: () -> Unit,
    onCheckBoxClick: () -> Unit,
) {
    val speedyState = viewModel.speedyState.collectAsStateWithLifecycle().value ?: return

    return Column(modifier = Modifier.fillMaxWidth()) {
        speedyState.betOption?.let {
            betOption(option = it, onHelpClick = onHelpClick, onCheckBoxClick = onCheckBoxClick)
        }
    }
}
