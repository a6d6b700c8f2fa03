/*
 * Shows the user's receipts in a Compose list hosted inside a view-binding layout, with a layout
 * that depends on window width, and opens a receipt's details when one is tapped. Dagger injection
 * fills the view model, game theme provider and trackers before super.onCreate runs. The view
 * model's receipts flow is collected into Compose state that feeds ListContent. Each time the
 * screen resumes, the same page path is reported to three analytics trackers. Entering the screen
 * and leaving it through back or a menu item use custom transition animations.
 */
package fr.taltanix.apps.maitre.ticket.receipts.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.piano.toPathSegments
import app.banner.WarningMessageUIModel
import app.ext2.isCompactWindow
import app.receipt.AppPage
import app.receipt.ReceiptListUiModel
import app.receipts.list.ReceiptsListComposables
import app.receipts.list.ReceiptsListViewModel
import app.theme2.FdjTheme
import theme.GameThemeProvider
import databinding.ActivityReceiptsListBinding
import app.ui.component.WarningMessage
import app.ui.text.stringTextComponent
import analytics2.TrackerCollection
import gametheme.ProvideGameTheme as ReceiptBetTheme
import di.TicketComponentProvider
import fr.taltanix.apps.maitre.ticket.receipts.details.view.ReceiptDetailsActivity
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources.MaitreStrings
import receipts.ReceiptListComponent
import transitions.R

class ReceiptsListActivity : BaseActivity2() {

    @Inject
    lateinit var receiptsListViewModel: ReceiptsListViewModel

    /**
     * Reads binding, so it is only usable after inflateLayout has assigned it; an earlier read
     * throws UninitializedPropertyAccessException.
     */
    override val headerLayout: HeaderLayout get() {
        return binding.receiptsListHeader
    }

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var trackers: TrackerCollection

    private lateinit var binding: ActivityReceiptsListBinding

    override fun getLogTag(): String = "ReceiptsListActivity"

    override fun inflateLayout(inflater: LayoutInflater): View {
        // The only place binding is assigned; headerLayout and the compose view in onCreate both
        // depend on it.
        binding = ActivityReceiptsListBinding.inflate(inflater)

        return binding.root
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the pop animations replace the default exit transition of the
        // finishing activity.
        overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is kept and returned unchanged, so the pop animation is applied
        // whichever item was handled.
        val result = super.onOptionsItemSelected(item)
        overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit)
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, none of the rest of onCreate runs: no injection, no
        // super.onCreate and no content setup.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        (applicationContext as TicketComponentProvider).ticketComponent().injectReceiptsListActivity(this)
        // Injection happens just above this call, so the lateinit fields are set before
        // super.onCreate and everything after it.
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter, R.anim.exit)
        setupToolbar()
        title = getString(MaitreStrings.ma_bet_detail_title)

        // setContent sits inside repeatOnLifecycle(STARTED), so it runs again each time the
        // activity returns to STARTED and replaces the composition. Until the receipts flow emits,
        // collectAsState supplies an empty list and no receipt cards are shown.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    binding.composeView.setContent {
                        FdjTheme {
                            ListContent(receiptsListViewModel.receipts.collectAsState(emptyList()))
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    fun ListContent(
        list: State<List<ReceiptListUiModel>>
    ) {

        // Computed from this activity's window during composition, so a width change that
        // recomposes the screen can switch between the two layouts below.
        val isCompactWindow = calculateWindowSizeClass(this).widthSizeClass.isCompactWindow()

        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branch for non-compact widths: a description header, then a two-column grid.
            if (!isCompactWindow) {
                item {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        WarningMessage(
                            enabled = isCompactWindow,
                            uiModel = WarningMessageUIModel(
                                text = stringResource(MaitreStrings.receipts_list_warning)
                            )
                        )
                        // Secondary-coloured 14sp description text, placed 8dp below the warning.
                        stringTextComponent(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            text = stringResource(id = MaitreStrings.receipts_list_description),
                            color = FdjTheme.textColors.secondary,
                            fontSize = 14.sp
                        )
                    }
                }
                // The whole grid is one lazy item, so every row is composed at once rather than
                // lazily as it scrolls into view.
                item {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Two receipts per row on wider windows
                        list.value.chunked(2).forEach { receipts ->
                            Row(
                                modifier = Modifier.height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // IntrinsicSize.Max on both the Row and each Box gives cards in a
                                // row the height of the taller card. With 5 receipts, chunked(2)
                                // yields rows of 2, 2 and 1, and the single Box in the last row
                                // takes the full width because its weight is the only weight in
                                // that row.
                                receipts.forEach { receipt ->
                                    Box(
                                        modifier = Modifier
                                            .height(IntrinsicSize.Max)
                                            .weight(1f)
                                    ) {
                                        // The theme is looked up per receipt from its gameType, so
                                        // cards of different games can be styled differently in
                                        // the same row.
                                        ReceiptBetTheme(
                                            gameTheme = gameThemeProvider.getBetGameTheme(receipt.gameType)
                                        ) {
                                            // The click reports the gameType and id, which go into
                                            // the details intent. No finish call follows, so this
                                            // list stays on the back stack.
                                            ReceiptListComponent(
                                                receipt = receipt,
                                                onClick = { gameType, id ->
                                                    val intent =
                                                        ReceiptDetailsActivity.createIntent(
                                                            this@ReceiptsListActivity,
                                                            gameType,
                                                            id
                                                        )
                                                    startActivity(intent)
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (isCompactWindow) {
                // In compact windows the warning is shown without the description text.
                item {
                    WarningMessage(
                        enabled = isCompactWindow,
                        uiModel = WarningMessageUIModel(
                            text = stringResource(MaitreStrings.receipts_list_warning)
                        )
                    )
                }
                // A fixed item from ReceiptsListComposables, placed between the warning and the
                // receipts.
                item(content = ReceiptsListComposables.receiptItemLambda)
                // One lazy item per receipt, so only visible rows are composed. No keys are given,
                // so items are identified by their position in the list.
                items(list.value) { receipt ->
                    ReceiptBetTheme(
                        gameTheme = gameThemeProvider.getBetGameTheme(receipt.gameType)
                    ) {
                        ReceiptListComponent(
                            receipt = receipt,
                            onClick = { gameType, id ->
                                val intent = ReceiptDetailsActivity.createIntent(this@ReceiptsListActivity, gameType, id)
                                startActivity(intent)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Tracking runs on every resume, including a return from ReceiptDetailsActivity, so each
     * return counts as another page view.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun trackScreenView() {
        // The path segments are computed once and passed unchanged to all three trackers, so they
        // report the same page.
        AppPage.RECEIPT_LIST_VIEW.toPathSegments().let {
            trackers.pianoAnalytics.sendPageView(it)
            trackers.eulerian.trackPageChapters(it)
            trackers.solraren.sendPageView(it)
        }
    }
}
