/*
 * Renders the detail screen for one Illiko bet as a top app bar over a scrolling column. The
 * caller supplies the scroll state, the top-bar colours and elevation, and every click callback;
 * the view model is read only for the purse amount. The one scroll state drives both the column's
 * scrolling and the header's parallax offset, so the header's motion follows the content. The
 * bar's replay slot shows the sticky replay card only when its model is present and marked
 * visible. Below a parallax header with an overlapping profit card, the column lists the title,
 * optional messages, optional blocks, the selection details and the legal notice.
 */
package bet.history.illiko

import android.app.Activity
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
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.PurseModel
import app.bet2.GameInProgressAction
import app.bet2.GameUiModel
import app.ext2.isCompactWindow
import app.header.TopAppBar
import app.theme2.GameColors
import app.theme2.HighlightThemedColors
import app.theme2.TriStateThemedColors
import app.ui.component.ButtonComponent
import app.ui.component.ReplayStickyComponent
import app.ui.component.WarningMessage
import app.ui.state.BetIllikoDetailsViewModel
import app.ui.text.TextComponent
import app.banner.TextUIModel
import bet.R
import bet.component.ProfitComponent
import bet.component.ProfitStyle
import bet.component.SelectionDetailsComponent
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun BetIllikoDetailsContent(
    viewModel: BetIllikoDetailsViewModel,
    uiModel: GameUiModel,
    scrollState: ScrollState,
    topBarBackgroundInput: Long,
    topBarTitleColor: Long,
    topBarDecibelLevel: Float,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onReplayClick: () -> Unit,
    onInProgressClick: (GameInProgressAction) -> Unit,
    onTransactionHistoryClick: () -> Unit,
) {
    // The cast throws unless the composition is hosted directly in an Activity, and
    // calculateWindowSizeClass needs that Activity to measure the window.
    val context = LocalContext.current as Activity
    // This is worked out again on every recomposition, so a rotation or window resize switches the
    // messages between compact and wide layouts.
    val isCompact = isCompactWindow(calculateWindowSizeClass(context).widthSizeClass)

    // The purse colour depends on whether the replay card offers its button. The amount is collected
    // from the view model with lifecycle awareness, so collection pauses while the screen is
    // stopped.
    TopAppBar(
        purseModel = PurseModel(
            if (uiModel.replayStickyUIModel?.isButtonVisible == true) GameColors.replayHeader else GameColors.defaultHeader,
            Color.White,
            viewModel.userPurseAmount.collectAsStateWithLifecycle(initialValue = null).value,
        ),
        headerImageRequest = ImageRequest.Builder(LocalContext.current)
            .data(uiModel.betIllikoHeaderUIModel.gameLogoUrl)
            .decoderFactory(SvgDecoder.Factory())
            .crossfade(true)
            .build(),
        backgroundColor = topBarBackgroundInput,
        titleColor = topBarTitleColor,
        elevation = topBarDecibelLevel,
        onClickBack = onBackClick,
        onClickPurse = onPurseClick,
        replayManager = {
            uiModel.replayStickyUIModel?.takeIf { it.isVisible }?.let { replay ->
                ReplayStickyComponent(
                    modifier = Modifier
                        .background(GameColors.toneK02)
                        .padding(8.dp),
                    uiModel = replay,
                    onButtonClick = onReplayClick,
                )
            }
        },
    ) {
        // Scrolling here changes scrollState.value, which the header's graphicsLayer reads.
        // Scrolling therefore also moves the header image.
        Column(
            modifier = Modifier
                .background(GameColors.toneK02)
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // The box is 25dp taller than the 260dp image area, so the bottom-aligned profit card
            // hangs over the image's lower edge. graphicsLayer moves only what is drawn, not the
            // layout, so spacing below is unchanged. For example, at a 200px scroll the box is
            // drawn 100px lower, so on screen it rises only 100px while the content rises 200px.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .height(285.dp)
                    // The header layer follows half of the scroll offset
                    .graphicsLayer { translationY = scrollState.value * 0.5f },
            ) {
                // The white background is what shows while the images load or if they fail.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp)
                        .align(Alignment.TopCenter)
                        .background(Color.White),
                    contentAlignment = Alignment.Center,
                ) {
                    // Drawn first so that the logo, the next child of the Box, is stacked on top
                    // of it. Crop fills the whole 260dp area and cuts off whatever overflows.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uiModel.betIllikoHeaderUIModel.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Width is fixed at 192dp and height follows the image's aspect ratio. With
                    // Fit the logo is scaled rather than cropped, and the parent's
                    // contentAlignment centres it.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uiModel.betIllikoHeaderUIModel.logoUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .width(192.dp)
                            .wrapContentHeight(),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The modifier order matters: the shadow is drawn before the clip so it stays
                // visible outside the rounded outline. The background comes after the clip so its
                // corners are rounded too. RoundedCornerShape(30) means a corner radius of 30
                // percent of the shorter side, not 30dp.
                ProfitComponent(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .align(Alignment.BottomCenter)
                        .shadow(2.dp, RoundedCornerShape(30))
                        .clip(RoundedCornerShape(30))
                        .background(GameColors.surface),
                    uiModel.betProfiUIModel,
                    ProfitStyle.H1,
                )
            }
            // This column's 16dp padding adds to the title's own 16dp, so the title sits 32dp in
            // from the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
            ) {
                TextComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = TextUIModel.DynamicString(uiModel.title),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                // Each of the three optional messages adds its trailing 16dp spacer only when it
                // is present, so absent messages leave no gaps. Only this first message is given
                // onUrlClick.
                uiModel.warningMessageUIModel?.let { status ->
                    WarningMessage(isCompact, status, onUrlClick)
                    Spacer(Modifier.height(16.dp))
                }
                uiModel.sjStatusMessage?.let { status ->
                    WarningMessage(isCompact, status)
                    Spacer(Modifier.height(16.dp))
                }
                uiModel.statusMessageUIModel?.let { status ->
                    WarningMessage(isCompact, status)
                    Spacer(Modifier.height(16.dp))
                }
                // The is-check smart-casts uiModel to Classic so that gameInProgressUIModel can be
                // read. Other GameUiModel subtypes skip this block entirely.
                if (uiModel is GameUiModel.Classic) {
                    uiModel.gameInProgressUIModel?.let { progressiveItem ->
                        BetIllikoGameInProgressComponent(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(vertical = 16.dp),
                            progressiveItem,
                            onInProgressClick,
                        )
                    }
                }
                // The button and its callback are composed only when the model reports a
                // transaction history. Otherwise nothing takes its place and the spacer below
                // follows the messages directly.
                if (uiModel.hasTransactionHistory) {
                    ButtonComponent(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.transaction_history),
                        contentColor = TriStateThemedColors.second.get(),
                        backgroundColor = HighlightThemedColors.light.get(),
                        onClick = onTransactionHistoryClick,
                    )
                }
                // Unlike the spacers after the messages, this one is always composed, whether or
                // not the blocks above are shown.
                Spacer(Modifier.height(16.dp))
                // The compact flag is recomputed here from the same window width class, so it
                // matches isCompact.
                SelectionDetailsComponent(
                    uiModel = uiModel.selectionDetailsIllikoUIModel,
                    isCompact = isCompactWindow(calculateWindowSizeClass(context).widthSizeClass),
                )
                Spacer(Modifier.height(32.dp))
                // No modifier is given, so the notice takes its natural width and stays
                // start-aligned as the last, smallest item in the scroll.
                TextComponent(
                    text = TextUIModel.DynamicString(uiModel.legalNotice),
                    color = GameColors.secondaryText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
