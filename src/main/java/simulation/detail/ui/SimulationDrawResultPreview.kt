/*
 * Shows a draw result preview centred in a full-width column, followed by 16 dp of space.
 */
package simulation.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawresult.drawResultPreview
import ui.bet.DrawResultPreviewLightUIModel

@Composable
fun drawResultPreviewContent(
  uiModel: DrawResultPreviewLightUIModel
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Passes the model's primary game colour and content; the three positional lambdas are no-ops.
    drawResultPreview(
      color = uiModel.gamePrimary.color,
      content = uiModel.content,
      {},
      {},
      {})
    Spacer(modifier = Modifier.height(16.dp))
  }
}
