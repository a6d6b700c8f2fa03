/*
 * Draws the loaded game sheet: a top app bar with the game logo, the purse and an optional replay
 * card, above a scrolling column that holds a parallax header image with its logo and then a
 * rounded panel of rule rows and legal texts. The caller owns the scroll state, colours and
 * elevation, and the same scroll state drives both the column and the parallax offset. Taps on
 * rule rows go to the view model as web-view actions carrying that rule's uri. Back, purse and
 * replay taps go back out through the callbacks. The purse amount is collected from the view model
 * here, not read from the UI model.
 */
package app.sheet.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.header.TopAppBar
import app.banner.PurseModel
import app.ui.component.ReplayStickyComponent
import app.ui.text.TextComponent
import app.theme2.GameColors
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import dalderel.SheetAction
import dalderel.DaldeRelUiModel
import dalderel.viewmodel.DaldeRelViewModel2
import material.compose.MaterialThemeTokens

@Composable
fun DaldeRelContent(
    viewModel: DaldeRelViewModel2,
    uiModel: DaldeRelUiModel,
    scrollState: ScrollState,
    purseBackgroundColor: Long,
    purseTextColor: Long,
    headerElevation: Float,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onReplayClick: () -> Unit,
) {
    // Stays null until the flow first emits, and collection pauses while the lifecycle is below
    // STARTED.
    val purseAmount by viewModel.getPurseAmount().collectAsStateWithLifecycle(initialValue = null)
    // A sheet whose game can be replayed now (its card shows the replay button) gets the replay
    // colour in its top bar; the replay card below depends on its own visibility flag.
    val topBarTextColor = if (uiModel.replaySticky.isButtonVisible) GameColors.replayHeader else GameColors.defaultHeader
    // Combines the chosen text colour, white and the collected amount, which may still be null on
    // the first frames.
    val topBarModel = PurseModel(
        topBarTextColor,
        Color.White,
        purseAmount,
    )
    // The top bar logo is decoded as SVG through Coil's SVG decoder and fades in when loaded.
    val daldeRelHeaderConfig = ImageRequest.Builder(LocalContext.current)
        .data(uiModel.header.gameLogoUrl)
        .decoderFactory(SvgDecoder.Factory())
        .crossfade(true)
        .build()
    TopAppBar(
        backgroundColor = purseBackgroundColor,
        titleColor = purseTextColor,
        elevation = headerElevation,
        headerImageRequest = daldeRelHeaderConfig,
        purseModel = topBarModel,
        onClickBack = onBackClick,
        onClickPurse = onPurseClick,
        replayManager = {
            if (uiModel.replaySticky.isVisible) {
                // Composed only when the card's own visibility flag is set, separately from the
                // button flag that picks the top bar colour.
                ReplayStickyComponent(
                    modifier = Modifier.padding(8.dp),
                    uiModel = uiModel.replaySticky,
                    onButtonClick = onReplayClick
                )
            }
        }
    ) {
        // Fills the area the top app bar gives its content. Because this column scrolls with the
        // shared scrollState, scrollState.value in the parallax lambda is this column's scroll
        // offset in pixels.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // Moves the header images at half the scroll speed
            val parallaxLayer = remember(scrollState) {
                { graphicsLayerScope: GraphicsLayerScope -> graphicsLayerScope.translationY = scrollState.value * 0.5f }
            }
            // graphicsLayer shifts drawing only, not layout. At a scroll of 200 px the header is
            // drawn 100 px below its laid-out place, so it moves up 100 px while the rest of the
            // content moves up 200 px.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .graphicsLayer(parallaxLayer),
                contentAlignment = Alignment.TopCenter
            ) {
                // A fixed 280 dp white box. The white shows until the background image has loaded,
                // and the logo is centred over the image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(280.dp)
                        .align(Alignment.TopStart)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // Crop scales the image to cover the whole box, trimming the edges when its
                    // aspect ratio differs from the box.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uiModel.header.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the background image, so it sits on top of it. Inside only
                    // scales down, so a logo narrower than 192 dp keeps its natural size.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uiModel.header.logoUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .width(192.dp)
                            .wrapContentHeight(),
                        contentScale = ContentScale.Inside
                    )
                }
            }
            // Comes straight after the header in the column. Clip comes before background so the
            // surface colour gets the rounded corners, and padding comes after background so the
            // colour fills the padded area too.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialThemeTokens.colors.surface)
                    .padding(16.dp)
            ) {
                // Each retail rule becomes a row whose tap sends a web-view action with that
                // rule's own uri. An empty list draws no rows.
                uiModel.retailRules.forEach { rule ->
                    GameRuleComponent(model = rule) {
                        viewModel.onEvent(SheetAction.WebViewAction(rule.uri))
                    }
                }
                // The spacers are always drawn, even when the rule lists around them are empty.
                Spacer(modifier = Modifier.height(16.dp))
                // Web rules use the same row and the same action type as retail rules, and are
                // placed below them.
                uiModel.webRules.forEach { rule ->
                    GameRuleComponent(model = rule) {
                        viewModel.onEvent(SheetAction.WebViewAction(rule.uri))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A null list skips the legal texts, the same as an empty one.
                uiModel.legals?.forEach { legal ->
                    TextComponent(
                        text = legal.asString(),
                        color = GameColors.ruleText,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
