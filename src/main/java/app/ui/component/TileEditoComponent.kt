/*
 * Renders a carousel item as an elevated card with rounded 8dp corners. A fixed 160dp header
 * stacks a background image, an optional centered logo and a bottom-left title. Below the header,
 * a padded column shows the optional description, centered vertically in the remaining height.
 * Colors come from GameColors, and the card background and description color are resolved through
 * ThemedColor. Images load asynchronously through Coil with crossfade.
 */
package app.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.CarouselItem
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import bet.detail.model.TileTrackingData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.text.style.TextOverflow

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TileEditoComponent(
    modifier: Modifier = Modifier,
    uiModel: CarouselItem.Edito,
    onTileClick: (String, TileTrackingData) -> Unit
) {
    val colors = GameColors
    Card(
        modifier = modifier.combinedClickable {
            uiModel.route
                ?.run {
                    onTileClick(this, uiModel.trackingData)
                }
        },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = ThemedColor(colors.toneC, colors.toneQ2).get(),
        elevation = 10.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
        ) {
            // The header is 160dp tall but the image inside it is only 152dp, so 8dp of card
            // background shows beneath the image within the header.
            Box(
                modifier = Modifier
                    .height(160.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the image to exactly the full width by 152dp, without
                // keeping its aspect ratio. Only the top corners are clipped, matching the card's
                // top edge.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiModel.backgroundUri)
                        .crossfade(true)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .height(152.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds,
                )
                // The logo is drawn only when logoUri is non-null. It is centered in the header at
                // 32dp high, with its width following the image's proportions. When a logo exists,
                // the title below still takes its 16dp slot but gets an empty string.
                uiModel.logoUri?.run {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(this)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .height(32.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight,
                    )
                }
                // The title is only shown when there is no logo
                stringTextComponent(
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 24.dp)
                        .height(16.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                    text = uiModel.title?.takeIf { uiModel.logoUri == null }?.asString() ?: "",
                    color = colors.toneC,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // fillMaxHeight lets this column take the card height left after the header, so
            // Arrangement.Center places the description midway in that space.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                val descriptionColor = ThemedColor(colors.toneG, colors.toneC).get()
                // A null description leaves this column empty, but it still keeps its padding.
                uiModel.description?.let {
                    stringTextComponent(
                        text = it.asString(),
                        color = descriptionColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 15.sp,
                    )
                }
            }
        }
    }
}
