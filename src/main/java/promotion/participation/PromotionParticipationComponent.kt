/*
 * Renders a promotion's participation details from a ready-made UI model in a centred column. It
 * decides nothing beyond checking which optional fields are present, and each present field gives
 * one line.
 */
package promotion.participation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mission.ui.PromotionParticipationModel
import app.theme2.AppTheme
import app.ui.text.TextComponent
import res.R

/**
 * The participation section of the promotion sheet: the participation counter (a draw promotion
 * shows it beside the draw icon), the perimeter, then the additional info. The counter and the
 * perimeter are left out when absent.
 */
@Composable
fun PromotionParticipationComponent(
    modifier: Modifier = Modifier,
    uiModel: PromotionParticipationModel,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The whole row, icon included, depends on the counter, so a draw promotion without a
        // counter shows no icon either.
        uiModel.participationCounter?.let { counter ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (uiModel.isTas) {
                    // The modifier order makes the badge: an 8 dp outer gap, a clip to a circle, a
                    // fill with the background colour, then 4 dp of inner padding around the 16 dp
                    // icon. The circle is therefore 4 + 16 + 4 = 24 dp across.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_promotion_tas),
                        contentDescription = null,
                        tint = uiModel.tasIconTint,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(CircleShape)
                            .background(uiModel.tasBackgroundColor.get())
                            .padding(4.dp)
                            .size(16.dp),
                    )
                }
                TextComponent(text = counter, style = AppTheme.typography.bodyBold)
            }
        }
        // A missing perimeter adds no child, and spacedBy only spaces present children, so no
        // blank gap is left.
        uiModel.perimeter?.let { perimeter ->
            TextComponent(text = perimeter, style = AppTheme.typography.body)
        }
        // Unlike the two lines above, this one is always shown. The column already centres the
        // text block, so TextAlign.Center only changes text that wraps onto several lines.
        TextComponent(
            text = uiModel.additionalInfoText,
            style = AppTheme.typography.mention,
            textAlign = TextAlign.Center,
        )
    }
}
