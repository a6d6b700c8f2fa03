/*
 * Shows a titled screen that lists verification groups, or an empty state when there are none.
 * BAVListScreen only forwards to the private BAVListContent. That function collects the view
 * model's subtitle and grouped items as lifecycle-aware state, and picks one or two grid columns
 * from the window width. Each group becomes a full-width title row, a spacer, its cards and a
 * trailing spacer. Tapping a card tells the view model before the detail activity starts.
 */
package bav.list.view

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.LeftActionModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.header.titleHeader
import app.theme2.AppTheme
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import app.account.nav.AccountNavigator
import app.resources.MaitreStrings
import app.ticket.navigation.BavDetailNavigator
import viewmodel.BAVListViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BAVListScreen(modalSheetState: BottomSheetScaffoldState, viewModel: BAVListViewModel, onClose: () -> Unit) {
    BAVListContent(modalSheetState, viewModel, onClose)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BAVListContent(modalSheetState: BottomSheetScaffoldState, viewModel: BAVListViewModel, onActionClick: () -> Unit) {
    // The subtitle flow is collected with a null initial value, so the header receives null until
    // the first emission.
    val betAccountVerificationData by viewModel.subtitle.collectAsStateWithLifecycle(initialValue = null)
    // Called without an initial value, so this reads the current value of the groups state flow
    // directly.
    val betAccountVerificationDetailsData by viewModel.verificationGroups.collectAsStateWithLifecycle()
    // The composition must be hosted by an Activity context for this cast to succeed; the activity
    // is needed to start the payment and detail screens.
    val activity = LocalContext.current as Activity
    val windowSize = rememberWindowSize()
    // Compact width gives one column and any other width gives two; fullLineSpan then covers every
    // column, so headers and spacers take a whole row.
    val columns = if (windowSize.width == WindowSizeClass.Compact) 1 else 2
    val fullLineSpan = GridItemSpan(columns)

    titleHeader(
        stringResource(MaitreStrings.bavListTitle),
        betAccountVerificationData,
        LeftActionModel(Icons.Filled.Close, AppTheme.textColors.primary),
        onActionClick,
        {
            // Second header lambda: it starts the payment activity from the intent that
            // AccountNavigator builds.
            activity.startActivity(AccountNavigator.paymentIntent(activity).intent)
        }) {
        // Full width on compact screens, narrower content on larger ones
        val widthFraction = if (windowSize.width == WindowSizeClass.Compact) 1f else 0.7f
        // Only the grid uses this modifier; the empty branch builds its own with fillMaxSize
        // instead of fillMaxWidth.
        val paddedModifier = Modifier
            .fillMaxWidth(widthFraction).padding(start = 16.dp, top = 24.dp, end = 16.dp)

        if (betAccountVerificationDetailsData.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The empty state gets the bottom sheet state, and its help-layer clicks are
                // forwarded to the view model.
                BAVEmptyListScreen(
                    bottomSheetScaffoldState = modalSheetState,
                    onHelpLayerClick = { viewModel.onHelpLayerClick() },
                    modifier = Modifier.fillMaxSize(widthFraction).padding(start = 16.dp, top = 24.dp, end = 16.dp)
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    modifier = paddedModifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // These rows have zero height but still receive the 8dp spacedBy gap, so the
                    // two rows push the first header down by 16dp.
                    item(span = { fullLineSpan }) { Spacer(modifier = Modifier.height(0.dp)) }
                    item(span = { fullLineSpan }) { Spacer(modifier = Modifier.height(0.dp)) }
                    // Each group adds, in order, a header row, a spacer row, one grid cell per
                    // card and a trailing spacer row.
                    betAccountVerificationDetailsData.map { verificationDetailsUIData ->
                        item(span = { fullLineSpan }) {
                            TitleComponent(uiModel = verificationDetailsUIData.header, fontSize = TitleSize.H1)
                        }
                        // With this spacer, the gap between the header and the first card is 16dp
                        // instead of 8dp.
                        item(span = { fullLineSpan }) { Spacer(modifier = Modifier.height(0.dp)) }

                        // Each card fills a single cell, so two columns pair cards side by side;
                        // an odd count leaves the last row half filled.
                        items(verificationDetailsUIData.items.size) { index ->
                            val item = verificationDetailsUIData.items[index]
                            BAVCardComponent(
                                uiModel = item,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    viewModel.onItemClick(item)

                                    activity.startActivity(BavDetailNavigator.buildActivity(
                                        activity,
                                        item.ticket.externalId,
                                        item.ticket.gameType
                                    ).intent
                                    )
                                }
                            )
                        }

                        // This trailing spacer sets the gap between one group's last card and the
                        // next header to 16dp.
                        item(span = { fullLineSpan }) { Spacer(modifier = Modifier.height(0.dp)) }
                    }
                }
            }
        }
    }
}
