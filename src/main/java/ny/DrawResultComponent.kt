/*
 * Renders a draw-result preview panel: a closable header, the title, a preview of the draws tinted
 * with the game's primary color, and a text button that opens a detail screen. Draw-type choices
 * and link clicks from the preview go straight to the caller's callbacks. The bottom button does
 * not go through a callback; it starts DrawResultDetailRoutingActivity itself, passing the game
 * type and default draw id as intent extras.
 */
package ny

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.taltanix.domain.navigation.modules.result.DrawResultDetailRoutingActivity
import p10.R
import app.drawresult.drawResultPreview
import app.ui.component.Header
import app.ui.component.TextButtonComponent
import app.ui.component.TitleSize
import app.ui.component.TitleComponent
import ui.bet.DrawResultPreviewUIModel
import ui.bet.LotteryGame

@Composable
internal fun DrawResultComponent(uiModel: DrawResultPreviewUIModel, onSelectedDrawType: (LotteryGame) -> Unit, onClick: (LotteryGame) -> Unit, onClose: () -> Unit) {
	// The composition's context is cast to Activity so the button below can start a new activity
	// from it; hosting this composable in a context that is not an Activity makes the cast throw
	// ClassCastException.
	val context = LocalContext.current as Activity
	Column(modifier = Modifier.padding(bottom = 42.dp)) {
		Header(onClose = onClose)
		Spacer(modifier = Modifier.height(8.dp))
		TitleComponent(modifier = Modifier.padding(horizontal = 16.dp), text = uiModel.title, fontSize = TitleSize.H1)
		Box(
			modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
			contentAlignment = Alignment.TopStart,
		) {
			// Draw selections are deliberately ignored here. Only draw-type selection and link
			// clicks reach the caller.
			drawResultPreview(
				color = uiModel.gamePrimary.get(), content = uiModel.content, onSelectedDraw = {},
				onSelectedDrawType = onSelectedDrawType, onClick = onClick
			)
		}
		Spacer(modifier = Modifier.height(16.dp))
		// The button's label comes from uiModel.ranks, and it is centered horizontally in the
		// Column, unlike the start-aligned content above it.
		TextButtonComponent(
			modifier = Modifier.align(Alignment.CenterHorizontally), text = uiModel.ranks.label, textColor = colorResource(R.color.text_button),
			contentPadding = PaddingValues(8.dp), textAlign = TextAlign.Justify, textSize = 14.sp
		) {
			val intent = Intent(context, DrawResultDetailRoutingActivity::class.java)
			// When gameType is null, the safe call stores a null string under DRAW_GAME_TYPE, so
			// the extra is present but empty of a value.
			intent.putExtra("DRAW_GAME_TYPE", uiModel.gameType?.name)
			intent.putExtra("DRAW_ID", uiModel.defaultDrawId)
			context.startActivity(intent)
		}
	}
}
