/*
 * Draws a full-width footer card that shows the model's balls and a play button side by side, and
 * reports taps through onPlayButtonClick. The card colour is a ThemedColor resolved with get().
 * The button's text and background colours are chosen from uiModel.isPlayable. The component keeps
 * no state, so only a new uiModel changes how it looks.
 */
package statistics.table.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.numbers.screen.StatisticsFooterUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.ButtonComponent
import design.R as DesignR
import ui.ball.BallsFlowRowComponent

@Composable
fun StatisticsStickyFooterComponent(
  modifier: Modifier = Modifier,
  uiModel: StatisticsFooterUIModel,
  onPlayButtonClick: () -> Unit,
) {
  // The caller's modifier comes first in the chain, so any size or position it sets is applied
  // before the width, shadow, background and clip added here.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .shadow(10.dp, RoundedCornerShape(8.dp))
      .background(ThemedColor(GameColors.footerBackgroundLight, GameColors.footerBackgroundDark).get())
      .clip(RoundedCornerShape(8.dp))
  ) {
    Row(
      modifier = Modifier.padding(8.dp).fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the balls all the width left after the button is measured, so a longer
      // button label shrinks the ball area and not the button.
      BallsFlowRowComponent(
        modifier = Modifier.weight(1f).wrapContentHeight(),
        uiModel = uiModel.balls,
      )
      // In each pair, first is the text colour and second the background; only toneQ02 needs get()
      // to become a Color, and the other three are used as they stand.
      val typedColors: Pair<Color, Color> =
        if (uiModel.isPlayable) {
          GameColors.toneQ02.get() to GameColors.toneC
        } else {
          GameColors.toneU2 to GameColors.toneV0
        }
      val textColor: Color = typedColors.first
      val backGroundColor: Color = typedColors.second
      // The button has a fixed 32dp height and a minimum 32dp width, and the 8dp start padding
      // sits inside that size to separate the button from the balls; the label is upper-cased
      // before display.
      ButtonComponent(
        Modifier.widthIn(min = 32.dp).height(32.dp).padding(start = 8.dp),
        stringResource(DesignR.string.play).uppercase(),
        0.dp,
        backGroundColor,
        textColor,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        onClick = onPlayButtonClick,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 7.dp),
      )
    }
  }
}
