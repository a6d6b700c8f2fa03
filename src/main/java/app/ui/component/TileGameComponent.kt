/*
 * Draws one carousel game tile as a rounded, clickable card. A 160dp header box layers the
 * background image, an optional category logo, a stake badge, a title image or text, and a
 * sticker, and a lower column shows the jackpot or prize lines. A tap passes the item's route and
 * tracking data to onTileClick. A long press vibrates and passes the game type, game code and
 * offer code to onTileLongClick. A local flag, set when the title image fails to load, switches
 * the header to the text title. TilePrice and toTilePrice turn each jackpot variant into the
 * label, amount and suffix lines the lower column draws.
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import component.chip.CapsStakeComponent as TileBadge
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import app.ext2.vibrateShort
import banner2.GameType
import app.banner.CarouselItem
import app.ui.sticker.StickerComponent as TileTag
import app.ui.text.AppText as DesignAnnotatedText
import app.ui.text.stringTextComponent as DesignText
import app.banner.LocalizedText
import jackpot.model.JackpotUIModel
import theme.AdaptiveColor
import theme.NeutralColors
import bet.detail.model.TileTrackingData

/**
 * Taps on an item with a null route do nothing. The whole Surface takes both gestures, so tapping
 * anywhere on the tile counts.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TileGameComponent(
    modifier: Modifier = Modifier,
    uiModel: CarouselItem.Game,
    onTileClick: (String, TileTrackingData) -> Unit,
    onTileLongClick: (GameType, String, String) -> Unit,
    elevation: Dp,
) {
    val context = LocalContext.current
    // Set when the title image fails to load, so that the text title is shown instead.
    var expanded by remember { mutableStateOf(false) }
    // Request for the background image. Crossfade fades the loaded image in instead of swapping it
    // at once.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(uiModel.backgroundUri)
        .crossfade(true)
        .build()
    Surface(
        modifier = modifier.combinedClickable(
            onLongClick = {
                context.vibrateShort()
                onTileLongClick(uiModel.gameType, uiModel.gameCode, uiModel.offerCode)
            },
            onClick = {
                val deeplink = uiModel.route
                if (deeplink != null) {
                    onTileClick(deeplink, uiModel.trackingData)
                }
            },
        ),
        shape = RoundedCornerShape(8.dp),
        color = AdaptiveColor(light = NeutralColors.white, dark = NeutralColors.greyDark).resolve(),
        elevation = 10.dp,
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            // Children of this Box are drawn in order, so each later element sits on top of the
            // earlier ones. The box is 8dp taller than the 152dp image, which leaves a strip below
            // it.
            Box(modifier = Modifier.height(160.dp)) {
                // FillBounds stretches the image to 152dp high and the full width without keeping
                // its aspect ratio. If loading fails, a flat grey area (light theme) or black area
                // (dark theme) is drawn instead.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .height(152.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds,
                    error = ColorPainter(
                        AdaptiveColor(light = NeutralColors.greyLight, dark = NeutralColors.black).resolve()
                    ),
                )
                // The category logo and the stake badge appear only when their values are
                // non-null, in the top-left and top-right corners.
                uiModel.categoryLogoUri?.let { logoUrl ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(logoUrl).crossfade(true).build(),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 4.dp, top = 4.dp)
                            .height(elevation)
                            .align(Alignment.TopStart),
                        contentScale = ContentScale.FillHeight,
                    )
                }
                uiModel.stake?.let { badge ->
                    TileBadge(
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .height(24.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = badge.backgroundColor.resolve(),
                        textColor = badge.textColor.resolve(),
                        value = badge.text.asString(),
                    )
                }
                // The onError lambda is remembered, so the same instance is passed on each
                // recomposition. Setting expanded triggers a recomposition that shows the text
                // title.
                uiModel.logoUri?.let { titleImageUrl ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(titleImageUrl).crossfade(true).build(),
                        contentDescription = "",
                        modifier = Modifier
                            .height(40.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight,
                        onError = remember<(AsyncImagePainter.State.Error) -> Unit> { { expanded = true } },
                    )
                }
                // Example: with logoUri set and the image loaded, title is null and the text below
                // shows an empty string. With logoUri null, or after the image has failed, the
                // title text appears.
                val title = uiModel.title?.takeIf { uiModel.logoUri == null || expanded }
                // The text stays in the layout even when empty. It is bottom-aligned with 24dp
                // padding in the 160dp box, so its 16dp line spans 120dp to 136dp from the top and
                // is drawn over the image in white.
                DesignText(
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 24.dp)
                        .height(16.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                    text = title?.asString() ?: "",
                    color = NeutralColors.white,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                )
                // The sticker has no bottom padding, so it sits on the box's bottom edge and can
                // reach into the 8dp strip below the image.
                uiModel.stickerUIModel?.let { tag ->
                    TileTag(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .align(Alignment.BottomEnd),
                        sticker = tag,
                    )
                }
            }
            // fillMaxHeight with a centred arrangement places the price lines in the middle of
            // whatever height the tile gives below the header. With no jackpotUIModel, the column
            // stays empty.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                // Resolved once and shared by all three price lines.
                val priceColor = AdaptiveColor(light = NeutralColors.black, dark = NeutralColors.white).resolve()
                uiModel.jackpotUIModel?.toTilePrice()?.let { price ->
                    price.label?.asString()?.let { label ->
                        DesignText(
                            text = label,
                            color = priceColor,
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    // The amount is the only line always shown for a price; the label and suffix
                    // are skipped when null.
                    DesignAnnotatedText(
                        text = price.amount.asAnnotatedString(),
                        color = priceColor,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    price.suffix?.asAnnotatedString()?.let { suffix ->
                        DesignAnnotatedText(
                            text = suffix,
                            color = priceColor,
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The price lines under the tile image: an optional label, the amount in bold, an optional
 * suffix.
 */
private data class TilePrice(
    val label: LocalizedText?,
    val amount: LocalizedText,
    val suffix: LocalizedText?,
)

/**
 * A drawn game's jackpot and an instant game's prize show their date above the prize and the
 * instant winner text below it; a light jackpot shows its prefix above its label.
 */
private fun JackpotUIModel.toTilePrice(): TilePrice = when (this) {
    is JackpotUIModel.Full -> TilePrice(date, prize, instantWinnerText)
    is JackpotUIModel.Instant -> TilePrice(date, prize, instantWinnerText)
    is JackpotUIModel.Light -> TilePrice(prefix, label, null)
}
