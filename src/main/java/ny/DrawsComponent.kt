/*
 * Shows a titled timeline of draws as a vertical list of clickable cards, each with the draw date,
 * its profit and a trailing chevron. DrawsComponent emits the title and a spacer, then a Column
 * with one DrawComponent per entry in uiModel.draws. Tapping a card reports that draw's drawId
 * through onDrawClick and leaves navigation to the caller.
 */
package ny

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.bet2.BetDetailDrawTimeLineUIModel as DrawTimeLineUiModel
import app.bet2.BetDetailDrawsTimeLineUIModel as DrawsTimeLineUiModel
import app.icons.AppIcons
import app.ui.component.TitleSize
import app.ui.component.TitleComponent
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.component.ProfitComponent
import bet.component.ProfitStyle

@Composable
internal fun DrawsComponent(modifier: Modifier = Modifier, uiModel: DrawsTimeLineUiModel, onDrawClick: (String) -> Unit) {
	// The title and first spacer are emitted outside the Column, so the caller's modifier applies
	// only to the list of cards, and these two land in whatever layout hosts this composable.
	TitleComponent(uiModel = uiModel.title, fontSize = TitleSize.H1)
	Spacer(modifier = Modifier.height(8.dp))
	Column(modifier) {
		uiModel.draws.forEach { drawUi ->
			Spacer(modifier = Modifier.height(8.dp))
			DrawComponent(drawUi = drawUi, onDrawClick = onDrawClick)
		}
	}
}

/**
 * The clickable Card overload used below is experimental in Material, hence the opt-in.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun DrawComponent(drawUi: DrawTimeLineUiModel, onDrawClick: (String) -> Unit) {
	Card(
		onClick = { onDrawClick(drawUi.drawId) },
		modifier = Modifier.fillMaxWidth(),
		shape = RoundedCornerShape(10.dp),
		backgroundColor = ThemedColor(GameColors.Instance.toneC, GameColors.Instance.toneI0).get()
	) {
		// The text column and the chevron are aligned to opposite ends of the same Box rather than
		// placed in a Row.
		Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
			Column(modifier = Modifier.align(Alignment.CenterStart), horizontalAlignment = Alignment.Start) {
				Text(
					text = drawUi.date.asString(),
					color = ThemedColor(GameColors.Instance.toneR0, GameColors.Instance.toneK02).get(),
					fontSize = 14.sp,
					fontWeight = FontWeight.Medium
				)
				Spacer(modifier = Modifier.height(8.dp))
				ProfitComponent(uiModel = drawUi.profit, fontSize = ProfitStyle.H2)
			}
			Icon(
				AppIcons.chevronRight,
				contentDescription = "",
				modifier = Modifier.align(Alignment.CenterEnd),
				tint = ThemedColor(GameColors.Instance.toneD, GameColors.Instance.toneD2).get()
			)
		}
	}
}
