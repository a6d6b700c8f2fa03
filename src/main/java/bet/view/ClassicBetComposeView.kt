/*
 * Shows the bet option from the view model's classic state, collected with lifecycle awareness.
 * Help and checkbox clicks go straight to the caller's callbacks.
 */
package bet.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fr.taltanix.apps.maitre.bet.component.betOption
import app.bet.viewmodel.BetViewModel

@Composable
fun ClassicBetComposeView(
    viewModel: BetViewModel,
    onHelpClick: () -> Unit,
    onCheckBoxClick: () -> Unit
) {
    val state by viewModel.classicState.collectAsStateWithLifecycle()
    // While the state is null the composable returns early and draws nothing, then recomposes once
    // a model is emitted.
    val classicUIModel = state ?: return
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        val betOption = classicUIModel.betOption
        // A model without a bet option leaves the column empty.
        if (betOption != null) {
            betOption(
                option = betOption,
                onHelpClick = onHelpClick,
                onCheckBoxClick = onCheckBoxClick
            )
        }
    }
}
