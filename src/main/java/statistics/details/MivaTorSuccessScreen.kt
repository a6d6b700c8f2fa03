/*
 * Draws a two-page statistics screen: a gradient strip, a pager of number tables with sort
 * controls, an alert and legal mentions, and a tab row laid over the pager. MivaTorSuccessScreen
 * creates one PagerState and passes it to both Tabs and TabsContent, so the tab row and the pages
 * stay in step. Page 0 stands for the primary category and page 1 for the secondary one. Swiping
 * is turned off, so the pager moves only when uiModel.numbersCategoryType changes. A tab click is
 * reported upward through onTabClick, and the page changes once the caller supplies a model with
 * the new category.
 */
package statistics.details

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.ext2.isCompactWindow
import app.numbers.screen.NumbersCategoryType
import app.numbers.screen.NumbersSortType
import app.numbers.screen.StatisticNumberUIModel
import app.numbers.screen.StatisticsSortUIModel
import app.numbers.screen.GameStatisticsUIModel
import app.tabs.SubHeaderTabsContainerComponent
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.GameColors2
import app.theme2.ThemedColor
import app.ui.component.AlertMessageComponent
import app.ui.text.TextComponent
import statistics.details.resources.R
import statistics.table.ui.StatisticsTablesComponent
import statistics.table.ui.StatisticsTableSortsGroupComponent
import ui.subheader.SubHeaderTabUIModel

/**
 * Splits the model into per-page maps keyed 0 and 1 and picks the visible page from the model's
 * category type.
 */
@Composable
fun MivaTorSuccessScreen(
    uiModel: GameStatisticsUIModel,
    gameColors: GameColors2,
    onTabClick: (NumbersCategoryType) -> Unit,
    onSortsClick: (NumbersSortType) -> Unit,
    onNumberClick: (Int) -> Unit,
    numbersSectionPaddingHorizontal: Dp = 16.dp,
    mentionsSectionPaddingHorizontal: Dp = 16.dp,
) {

    // The page count follows the number of tabs, not the number of entries in the page maps built
    // below.
    val pagerState = rememberPagerState { uiModel.tabs.size }
    // Keyed on the category type, so the effect restarts only when the category changes. PRIMARY
    // maps to page 0 and any other value to page 1, so SECONDARY scrolls to page 1. The check
    // skips the animation when the pager is already on the target page.
    LaunchedEffect(uiModel.numbersCategoryType) {
        val newPage =
            if (uiModel.numbersCategoryType == NumbersCategoryType.PRIMARY) 0 else 1
        if (pagerState.currentPage != newPage) {
            pagerState.animateScrollToPage(newPage)
        }
    }
    // The strip's 44.dp height matches the top padding of the pager in TabsContent, so page
    // content starts where the strip ends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        gameColors.gradientStartColor.get(),
                        gameColors.gradientEndColor.get()
                    )
                )
            )
    )
    // Tabs is placed after TabsContent in this Box, so the tab row is drawn on top of the pager.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each map is keyed by page index, and TabsContent reads it with the current page.
        TabsContent(
            pagerState = pagerState,
            numbers = mapOf(
                0 to uiModel.primaryNumbers,
                1 to uiModel.secondaryNumbers
            ),
            numberCategoryType = mapOf(
                0 to NumbersCategoryType.PRIMARY,
                1 to NumbersCategoryType.SECONDARY
            ),
            onNumberClick = onNumberClick,
            sortsGroup = mapOf(
                0 to uiModel.primarySortsGroup,
                1 to uiModel.secondarySortsGroup
            ),
            onSortsClick = onSortsClick,
            gameColors = mapOf(
                0 to gameColors.primary,
                1 to gameColors.secondary,
            ),
            legalMentions = uiModel.legalMentions,
            numbersSectionPaddingHorizontal = numbersSectionPaddingHorizontal,
            mentionsSectionPaddingHorizontal = mentionsSectionPaddingHorizontal
        )
        Tabs(
            tabs = uiModel.tabs,
            pagerState = pagerState,
            onTabClick = onTabClick
        )
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun Tabs(
    tabs: Map<NumbersCategoryType, SubHeaderTabUIModel>,
    pagerState: PagerState,
    onTabClick: (NumbersCategoryType) -> Unit
) {
    // The window size is measured from the composition's context cast to Activity, so this fails
    // if that context is not an Activity.
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current as Activity).widthSizeClass
    val isCompactWindow = windowSizeClass.isCompactWindow()

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Compact windows use the full width. Wider windows use 60% of the width, centred by the
        // Center alignment.
        SubHeaderTabsContainerComponent(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(if (isCompactWindow) 1f else 0.6f)
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            pagerState = pagerState,
            tabs = tabs.values.toList()
        ) { tab ->
            val selectedType = tabs.entries.elementAt(tab).key
            onTabClick(selectedType)
        }
    }
}


/**
 * Renders one page per pager index and looks up that page's numbers, sorts and colour in the given
 * maps.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TabsContent(
    pagerState: PagerState,
    numbers: Map<Int, List<StatisticNumberUIModel>>,
    numberCategoryType: Map<Int, NumbersCategoryType>,
    onNumberClick: (Int) -> Unit,
    sortsGroup: Map<Int, List<StatisticsSortUIModel>>,
    onSortsClick: (NumbersSortType) -> Unit,
    gameColors: Map<Int, ThemedColor>,
    legalMentions: List<TextUIModel>,
    numbersSectionPaddingHorizontal: Dp = 16.dp,
    mentionsSectionPaddingHorizontal: Dp = 16.dp
) {
    // With user scrolling disabled, only animateScrollToPage in MivaTorSuccessScreen changes the
    // page.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(top = 44.dp),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false
    ) { page ->
        // Previews have no Activity to measure the window size from.
        val isCompactWindow =
            LocalInspectionMode.current ||
                    calculateWindowSizeClass(LocalContext.current as Activity).widthSizeClass.isCompactWindow()
        // numbers[page] is null for any page index with no entry in the map.
        StatisticsTablesComponent(
            numbers = numbers[page],
            onNumberClick = onNumberClick,
            alertMessage = {
                Box(
                    modifier = Modifier
                        .padding(horizontal = numbersSectionPaddingHorizontal),
                ) {
                    // The alert uses the same fixed message and colours on every page. Only the
                    // compact flag changes its layout.
                    AlertMessageComponent(
                        isCompactWindow,
                        text = TextUIModel.Res.FormattedRes(R.string.statistics_details_alert_message),
                        backgroundColor = ThemedColor(GameColors.toneK02),
                        color = ThemedColor(
                            light = GameColors.toneG,
                            dark = GameColors.toneC
                        )
                    )
                }
            },
            sortsGroup = {
                sortsGroup[page]?.let { sortsGroup ->
                    StatisticsTableSortsGroupComponent(
                        sortsGroup = sortsGroup,
                        onSortsClick = onSortsClick,
                        color = gameColors[page] ?: GameColors.toneQ02,
                        spacing = numbersSectionPaddingHorizontal
                    )
                }

            },
            legalMentions = {
                legalMentions.forEach { mention ->
                    TextComponent(
                        modifier = Modifier.padding(horizontal = numbersSectionPaddingHorizontal),
                        text = mention,
                        color = ThemedColor(
                            light = GameColors.toneF0,
                            dark = GameColors.toneG0
                        ),
                        style = AppTheme.typography.captionMedium
                    )

                }
            },
            horizontalPadding = numbersSectionPaddingHorizontal,
        )
    }
}
