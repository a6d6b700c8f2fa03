/*
 * Draws a game card from its UI model: the image on top, then the title and an optional subtitle,
 * with colours taken from LocalTextColors. The model's enabled flag drives both the card's opacity
 * and whether onClick can fire.
 */
package gamecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.GameCardUIModel
import app.theme2.TextColors
import app.theme2.LocalTextColors
import app.ui.text.stringTextComponent
import coil.compose.AsyncImage

/** Opacity of a card whose game is not enabled. */
private const val DISABLED_ALPHA = 0.5f

/**
 * Card of one game: its image, its title and, when given, its subtitle. A card whose model is not
 * enabled is dimmed and does not react to clicks.
 */
@Composable
fun GameCard(uiModel: GameCardUIModel, onClick: () -> Unit) {
    val textColors: TextColors = LocalTextColors.current
    // With isEnabled false, alpha drops to DISABLED_ALPHA and clickable is disabled, so taps
    // neither call onClick nor show a ripple.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (uiModel.isEnabled) 1f else DISABLED_ALPHA)
            .clickable(enabled = uiModel.isEnabled, onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        Column {
            // aspectRatio sets the height from the width, so a card 320dp wide gets an image 180dp
            // tall. Crop fills that box and cuts off what overflows, and the image loads from
            // imageUrl asynchronously.
            AsyncImage(
                model = uiModel.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // The title and subtitle are resolved with asString(); the title uses the theme's
                // primary text colour and the subtitle the secondary one.
                stringTextComponent(
                    text = uiModel.title.asString(),
                    color = textColors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A null subtitle adds nothing, leaving the title alone under the image.
                uiModel.subTitle?.let { subTitle ->
                    stringTextComponent(
                        text = subTitle.asString(),
                        color = textColors.secondary,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
