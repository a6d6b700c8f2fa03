package app.subscription.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bet.component.DrawHeaderComponent
import bet.component.ProfitComponent
import bet.component.ProfitStyle
import bet.ui.model.Profit
import bet.ui.model.Status2

/**
 * Header of the subscription details: the bet's status (progress of its draws) above the total
 * profit of the subscription. onClose is handed to the header's button.
 */
@Composable
fun headerComponent(
    modifier: Modifier = Modifier,
    headerText: Status2,
    statusMessage: Profit,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DrawHeaderComponent(
            modifier = Modifier.fillMaxWidth(),
            uiModel = headerText,
            onClick = onClose,
        )
        ProfitComponent(
            modifier = Modifier.padding(bottom = 16.dp),
            uiModel = statusMessage,
            fontSize = ProfitStyle.H1,
        )
    }
}
