/*
 * Shows the details of a loaded bet as one vertically scrolling column: a header, optional info,
 * warning and replay banners, the grids, the game codes, an optional Joker+ block, selection
 * details and a legal notice. Nothing is drawn while the view model's details model is null. The
 * header's callback opens a bottom sheet for the view model's selected tab. Back first collapses
 * that sheet, then either goes to the subscription tab or closes the activity. The grids, codes
 * and Joker+ sections report their vertical positions to the view model, keyed by game, for later
 * scroll targets.
 */
package app.subscription

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import bet.expandablegrid.ExpandableGridComponent
import app.ui.component.ReplayStickyComponent
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import app.ui.state.BetDetailViewModel
import app.ui.text.AppText
import app.ui.text.stringTextComponent
import app.tracking.mapper.toRaffleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ext2.closeActivity
import app.ext2.isCompactWindow as isCompactWidth
import app.subscription.component.headerComponent
import app.ui.component.WarningMessage as WarningMessageBanner
import ui.bet.LotteryGame
import app.theme2.AppTheme
import bet.component.SelectionDetailsComponent
import bet.component.GridCodeComponent
import bet.component.JokerPlusComponent

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun BetDetailSuccessScreen(
    onSelectedDrawType: (LotteryGame) -> Unit,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scrollState: ScrollState,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: BetDetailViewModel,
    onHelpLayerClick: (BetHelpLayerType) -> Unit,
    onOpenUrl: (String) -> Unit
) {
    // Reading `.value` ties recomposition to each new model, and collection pauses while the
    // lifecycle is below STARTED.
    val detailsUiModel = viewModel.detailsUiModel.collectAsStateWithLifecycle().value
    detailsUiModel?.let { uiModel ->
        val activity = LocalContext.current as Activity
        // The flag is kept with `remember`, not `rememberSaveable`, so it survives recomposition
        // but not a configuration change.
        var backFromBottomSheet by remember {
            mutableStateOf(false)
        }
        // After the first scroll to the top sets the flag, the effect leaves composition, so later
        // recompositions do not reset the scroll.
        if (!backFromBottomSheet) {
            LaunchedEffect(Unit) {
                scrollState.scrollTo(0)
                backFromBottomSheet = true
            }
        }
        // Checks run in priority order: an expanded sheet is collapsed first, and leaving the
        // screen happens only when it is not expanded.
        BackHandler {
            if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
                scope.launch {
                    bottomSheetScaffoldState.bottomSheetState.collapse()
                }
            } else if (viewModel.isSubscribed) {
                // Both the nav route and the view model's tab state are updated, so the two stay
                // in step.
                navController.navigate("SUBSCRIPTION")
                viewModel.navigateToScreen(SubscriptionTab.SUBSCRIPTION)
            } else {
                activity.closeActivity()
            }
        }
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
        ) {
            // A compact width gives 16 dp side padding, any wider class gives 80 dp.
            val isCompact = isCompactWidth(calculateWindowSizeClass(activity).widthSizeClass)
            val padding = if (isCompact) 16.dp else 80.dp
            // Height of the draw selector, added to the section positions sent to the view model
            var headerHeight = 0
            // `headerHeight` is a plain local, not Compose state, so writing it never triggers
            // recomposition. The section callbacks below read whatever value the header's callback
            // last wrote.
            headerComponent(
                Modifier.onGloballyPositioned { coordinates ->
                    headerHeight = coordinates.size.height
                },
                uiModel.header,
                uiModel.totalProfit
            ) {
                // Steps run in order inside one coroutine: tracking, then `expand()`, which
                // suspends until the sheet finishes animating, then the selected tab is passed on.
                scope.launch {
                    viewModel.trackBetInfo()
                    bottomSheetScaffoldState.bottomSheetState.expand()
                    onSelectedDrawType(viewModel.selectedTab)
                }
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = padding, end = padding, bottom = 8.dp)
            ) {
                // Each optional block adds its spacer only when present, so a missing message
                // leaves no empty gap.
                uiModel.estimatedWinningInfoMsg?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    stringTextComponent(
                        text = it.asString(),
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp
                    )
                }

                uiModel.warningMessage?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    WarningMessageBanner(isCompact, it, onOpenUrl)
                }
                uiModel.replayStickyUIModel?.let {
                    Spacer(modifier = Modifier.height(32.dp))
                    // The replay component is reused with its button hidden, so its click handler
                    // does nothing.
                    ReplayStickyComponent(
                        uiModel = it.copy(isButtonVisible = false),
                        onButtonClick = {}
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                ExpandableGridComponent(
                    modifier =
                        Modifier.onGloballyPositioned {
                            // The stored value is the grid's root-relative y plus the header
                            // height. For example, root y 400 with a 120 px header stores 520. The
                            // callback fires again whenever the layout moves, including while
                            // scrolling, so the latest call replaces earlier values.
                            viewModel.saveScrollPosition(LotteryGame.GRIDS, it.positionInRoot().y + headerHeight)
                        },
                    grids = uiModel.grids,
                    onFavoriteClick = { index, _ ->
                        viewModel.toggleFavorite(index)
                    }
                )
                // A divider follows every code except the last, and the last gets one too when
                // Joker+ follows. For example, two codes with no Joker+ show a divider after index
                // 0 only. Each code's position is keyed by its type mapped through `toRaffleType`.
                uiModel.codes?.let { codes ->
                    codes.forEachIndexed { index, codesUiModel ->
                        GridCodeComponent(
                            modifier =
                                Modifier.onGloballyPositioned {
                                    viewModel.saveScrollPosition(
                                        codesUiModel.type.toRaffleType(),
                                        it.positionInRoot().y + headerHeight
                                    )
                                },
                            code = codesUiModel,
                            showDivider = index != codes.lastIndex || uiModel.jokerPlus != null,
                            onHelpLayerClick = { helpLayerID ->
                                onHelpLayerClick(helpLayerID)
                            }
                        )
                    }
                }
                // Joker+ reports its position the same way as the grids, under
                // `LotteryGame.JOKER_PLUS`.
                uiModel.jokerPlus?.let {
                    Spacer(modifier = Modifier.height(24.dp))
                    JokerPlusComponent(
                        modifier =
                            Modifier.onGloballyPositioned { coordinates ->
                                viewModel.saveScrollPosition(
                                    LotteryGame.JOKER_PLUS,
                                    coordinates.positionInRoot().y + headerHeight
                                )
                            },
                        uiModel = it
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                // The same compact flag used for padding is passed down, so the details layout
                // matches the screen's width class.
                SelectionDetailsComponent(
                    uiModel = uiModel.selectionDetails,
                    isCompact = isCompact
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The legal notice is always last and centered, and it renders whether or not any
                // optional section was shown.
                AppText(
                    text = uiModel.legalNotice,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
