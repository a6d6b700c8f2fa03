/*
 * Renders a game banner card in two layouts, instant game and RTG, from one BannerGameUIModel.
 * Both public entry points delegate to drawCard. drawCard builds a clickable, fixed-height rounded
 * card that stacks a cropped background image under a column. That column holds the header, with a
 * logo or fallback title and an optional sticker, followed by the caller's top and bottom slots.
 * The layouts differ in which URL feeds the header and in how each jackpot variant is split
 * between the top slot and the footer.
 */
package banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.BannerGameUIModel
import app.banner.EventFormat
import app.banner.LogoSize
import app.banner.StakeUIModel
import app.banner.StickerUIModel
import app.banner.TextUIModel
import app.countdown.CountdownTimerUIModel
import app.ext2.ifTrue
import app.ext2.vibrateShort
import jackpot.model.JackpotUIModel
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.countdown.CountdownTimerComponent
import app.jackpot.JackpotFullComponent as JackpotFull
import app.jackpot.JackpotLightComponent as JackpotLight
import app.ui.sticker.StickerComponent
import app.ui.text.TextComponent
import coil3.compose.AsyncImage
import component.chip.CapsStakeComponent

@Composable
private fun drawGameBackground(cornerRadius: Dp, url: String?) {
    // The image is clipped with the card's own radius so its corners match the card shape, and a
    // flat placeholder color shows until the image loads.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius)),
        placeholder = ColorPainter(GameColors.imagePlaceholder),
        contentScale = ContentScale.Crop,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun drawCard(
    modifier: Modifier,
    logoUrl: String?,
    uiModel: BannerGameUIModel,
    onClick: () -> Unit,
    topSlot: @Composable ColumnScope.() -> Unit,
    bottomSlot: @Composable ColumnScope.() -> Unit,
    onLongClick: () -> Unit,
) {
    val context = LocalContext.current

    // A single radius is used for the card clip, the card shape and the background clip, so all
    // three corners stay aligned.
    val cornerRadius = 16.dp
    // The padding is 16dp only for LogoSize.Large and 8dp for every other height.
    val contentPadding = if (uiModel.height != LogoSize.Large) 8.dp else 16.dp

    // The clip comes before combinedClickable, so the click indication stays inside the rounded
    // shape. The card height is uiModel.height.size converted to dp.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .combinedClickable(
                onLongClick = {
                    context.vibrateShort()
                    onLongClick()
                },
                onClick = onClick,
            )
            .fillMaxWidth()
            .height(uiModel.height.size.dp),
        shape = RoundedCornerShape(cornerRadius),
    ) {
        // Box draws its children in order, so the background image sits underneath the content
        // column.
        Box {
            drawGameBackground(
                cornerRadius = cornerRadius,
                url = uiModel.backgroundUrl,
            )

            // ifTrue runs before padding, so whatever BannerGameBackgroundModifier draws covers
            // the full card area, padding included. It is passed only when the format is STANDARD.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .ifTrue(uiModel.format == EventFormat.STANDARD, BannerGameBackgroundModifier)
                    .padding(contentPadding),
            ) {
                // The header always comes first, and then the two slots stack below it in
                // ColumnScope.
                drawHeader(
                    logoUrl = logoUrl,
                    textUi = uiModel.gameName,
                    sticker = uiModel.sticker,
                )
                topSlot()
                bottomSlot()
            }
        }
    }
}

@Composable
private fun drawHeader(logoUrl: String?, textUi: TextUIModel, sticker: StickerUIModel?) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The remembered flag survives recomposition and is set only by the image's onError
        // callback.
        var isLogoFailed by remember { mutableStateOf(false) }

        // The title text replaces the logo once the logo image failed to load
        if (logoUrl != null && isLogoFailed) {
            TextComponent(
                modifier = Modifier.align(Alignment.Center),
                text = textUi,
                color = ThemedColor(GameColors.textOnImage),
                style = DesignTheme.typography.title,
            )
        } else {
            // A null logoUrl also reaches this branch, because the title fallback needs a non-null
            // URL. The logo is 24dp tall, at most 110dp wide, and scaled to fill that height.
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .widthIn(max = 110.dp)
                    .align(Alignment.Center),
                onError = { isLogoFailed = true },
                contentScale = ContentScale.FillHeight,
            )
        }

        // The sticker is aligned to the end of the same Box, so it can overlap a wide centered
        // logo or title.
        if (sticker != null) {
            StickerComponent(
                Modifier.align(Alignment.CenterEnd),
                sticker,
            )
        }
    }
}

/**
 * Shows an instant-game banner with the category logo in the header and logoUrl as an 80dp-tall
 * full-width image in the top slot. The top slot stays empty when logoUrl is null.
 */
@Composable
fun showInstantGameComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerGameUIModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Instant games put the category logo in the header and logoUrl as the large top image. RTG
    // uses logoUrl for the header instead.
    drawCard(
        modifier = modifier,
        logoUrl = uiModel.categoryLogoUrl,
        uiModel = uiModel,
        onClick = onClick,
        topSlot = {
            val logo = uiModel.logoUrl

            if (logo != null) {
                AsyncImage(
                    model = logo,
                    contentDescription = null,
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillHeight,
                )
            }
        },
        bottomSlot = {
            val jackpot = uiModel.jackpot
            drawInstantGameFooter(
                jackpot = jackpot as? JackpotUIModel.Light,
                countdown = uiModel.countdownUIModel,
                stake = uiModel.stake,
            )
        },
        onLongClick = onLongClick,
    )
}

/**
 * Only one item is shown on the start side, and the jackpot wins over the countdown. For example,
 * a Light jackpot plus a countdown shows only the jackpot. The stake is shown independently at the
 * end side, and the empty else branch has no effect.
 */
@Composable
private fun drawInstantGameFooter(
    jackpot: JackpotUIModel.Light?,
    countdown: CountdownTimerUIModel?,
    stake: StakeUIModel?,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (jackpot != null || countdown != null) {
            if (jackpot != null) {
                JackpotLight(
                    Modifier.align(Alignment.CenterStart),
                    jackpot,
                )
            } else if (countdown != null) {
                CountdownTimerComponent(
                    Modifier.align(Alignment.CenterStart),
                    countdown,
                )
            } else {
            }
        }

        // The stake colors and text are resolved through asColor and asString at composition.
        if (stake != null) {
            CapsStakeComponent(
                Modifier.align(Alignment.CenterEnd),
                backgroundColor = stake.backgroundColor.asColor(),
                textColor = stake.textColor.asColor(),
                value = stake.text.asString(),
            )
        }
    }
}

/**
 * Shows an RTG banner with logoUrl in the header. A Full jackpot is drawn in the top slot at
 * uiModel.jackpotSize. A Light jackpot contributes only its label to the footer.
 */
@Composable
fun showRtgComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerGameUIModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    drawCard(
        modifier = modifier,
        logoUrl = uiModel.logoUrl,
        uiModel = uiModel,
        onClick = onClick,
        topSlot = {
            val jackpot = uiModel.jackpot as? JackpotUIModel.Full

            if (jackpot != null) {
                JackpotFull(
                    size = uiModel.jackpotSize,
                    uiModel = jackpot,
                )
            }
        },
        bottomSlot = {
            drawRtgFooter(
                countdown = uiModel.countdownUIModel,
                isJackpotLabelVisible = uiModel.jackpot is JackpotUIModel.Light,
                jackpotLabel = (uiModel.jackpot as? JackpotUIModel.Light)?.label,
                stake = uiModel.stake,
            )
        },
        onLongClick = onLongClick,
    )
}

/**
 * For the start side, a Light jackpot's label takes the place of the countdown. The stake is shown
 * independently at the end side, so both can be visible together.
 */
@Composable
private fun drawRtgFooter(
    countdown: CountdownTimerUIModel?,
    isJackpotLabelVisible: Boolean,
    jackpotLabel: TextUIModel?,
    stake: StakeUIModel?,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (isJackpotLabelVisible) {
            if (jackpotLabel != null) {
                TextComponent(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = jackpotLabel,
                    color = ThemedColor(GameColors.textOnImage),
                    style = DesignTheme.typography.label,
                )
            }
        } else {
            if (countdown != null) {
                CountdownTimerComponent(
                    Modifier.align(Alignment.CenterStart),
                    countdown,
                )
            }
        }

        if (stake != null) {
            CapsStakeComponent(
                Modifier.align(Alignment.CenterEnd),
                backgroundColor = stake.backgroundColor.asColor(),
                textColor = stake.textColor.asColor(),
                value = stake.text.asString(),
            )
        }
    }
}

/**
 * Draws a vertical gradient behind the modified element's content. It runs from fully transparent
 * bannerGradient at the top to 20% alpha at the bottom.
 */
internal fun Modifier.withBannerBackground(): Modifier {
    return background(
        brush = Brush.verticalGradient(
            colors = listOf(
                GameColors.bannerGradient.copy(alpha = 0.0f),
                GameColors.bannerGradient.copy(alpha = 0.2f),
            ),
        ),
    )
}
