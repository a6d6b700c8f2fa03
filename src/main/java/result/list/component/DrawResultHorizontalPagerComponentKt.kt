/*
 * Shows a reversed horizontal pager of draw result cards plus one trailing card that opens the
 * history, and reports page changes to the caller as from and to pairs. Pages below the list size
 * are drawn by the caller's composable, and the page at the list size is the history card. A
 * coroutine keyed on the pager state watches the current page and skips the first value, so the
 * starting page is not reported as a swipe.
 */
package result.list.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent
import bet.component.DrawCardComponent
import bet.component.drawHeaderCardComponent
import drawresults.DrawResultModel
import kotlinx.coroutines.flow.distinctUntilChanged
import resources.R.string as Strings
import app.theme2.GameTheme

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun DrawResultHorizontalPagerComponent(
    modifier: Modifier,
    onSwipeTo: (from: Int, to: Int) -> Unit,
    state: PagerState,
    drawResultsUIModel: List<DrawResultModel>,
    drawResultGameComponent: @Composable (index: Int) -> Unit,
    theme: GameTheme,
    onHistoryClick: () -> Unit
) {
    // With reverseLayout, page zero sits at the trailing edge and later pages extend toward the
    // start.
    HorizontalPager(
        state = state,
        contentPadding = PaddingValues(start = 24.dp, end = 16.dp),
        pageSpacing = 8.dp,
        reverseLayout = true,
        pageContent = { page ->
            // The page after the last result opens the history
            if (page == drawResultsUIModel.size) {
                DrawCardComponent(
                    content = {
                        Box(
                            modifier = modifier.fillMaxWidth()
                        ) {
                            stringTextComponent(
                                text = stringResource(Strings.draw_results_history_title),
                                modifier = Modifier.align(alignment = Alignment.Center),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    },
                    header = { drawHeaderCardComponent(icon = theme.logo) },
                    onClick = onHistoryClick
                )
            } else {
                // The caller's composable receives only the index and must look up its own result.
                drawResultGameComponent(page)
            }
        },
    )
    // These plain locals are captured by the effect's coroutine, which keeps the first
    // composition's copies because it is not restarted while state stays the same.
    var hasEmitted = false
    var lastPage = 0
    LaunchedEffect(state) {
        // For example, starting on page 0 only sets hasEmitted; a swipe to 1 then calls
        // onSwipeTo(0, 1).
        snapshotFlow { state.currentPage }
            .distinctUntilChanged()
            .collect{ page ->
                if (hasEmitted) {
                    onSwipeTo(lastPage, page)
                } else {
                    hasEmitted = true
                }
                // Recording the page after the callback makes it the from value of the next
                // report.
                lastPage = page

            }
    }
}
