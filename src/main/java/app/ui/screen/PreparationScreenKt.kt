/*
 * Shows the bet preparation screen by collecting the view model's UI state and drawing a loader,
 * the betting content wrapped in a footer of rules links, or an error view. Each user action in
 * the content goes to a view model method. Validation runs in a coroutine: it waits for an id from
 * the view model, opens the open-bet activity with that id and then finishes the current activity.
 * A snackbar is laid over the content whenever the success state carries a flash error.
 */
package app.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.jalrito.PreparationContentComponent
import app.jalrito.SupportedFooterComponent
import app.ext2.isCompactWindow
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import bet.SolriTraState
import bet.BetViewModel
import app.openbet.navigation.OpenBetActivityNavigator
import kotlinx.coroutines.launch
import navigation2.openUrl
import snackbar.SnackbarErrorComponent

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun PreparationScreen(viewModel: BetViewModel) {
    // The cast requires an Activity as the composition's context and throws ClassCastException
    // otherwise; the Activity is needed for the window size class, startActivity and finish.
    val context = LocalContext.current as Activity
    // Loading is shown until the flow first emits, and collection pauses while the lifecycle is
    // below STARTED.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle(initialValue = SolriTraState.Loading)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copying the delegated state into a local lets the branches smart-cast to the success and
        // error subtypes; any other state draws nothing.
        when (val uiStateValue = uiState) {
            SolriTraState.Loading -> LoaderComponent()
            is SolriTraState.SolriTraSuccess -> {
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // Recomputed from the activity's window on recomposition, so resizing or
                    // rotating can switch the footer between compact and expanded layouts.
                    val isCompactWindow = calculateWindowSizeClass(context).widthSizeClass.isCompactWindow()
                    SupportedFooterComponent(
                        onRulesClick = {
                            context.openUrl(uiStateValue.solriTraModel.footerUIModel.gameRulesPath)
                        },
                        onForbiddenClick = {
                            context.openUrl(uiStateValue.solriTraModel.footerUIModel.anjRulesPath)
                        },
                        onInpesClick = {
                            context.openUrl(uiStateValue.solriTraModel.footerUIModel.arjelRulesPath)
                        },
                        isCompact = isCompactWindow
                    ) {
                        // This scope is cancelled when the content leaves composition, so a
                        // validation still running when the state stops being success is cancelled
                        // too.
                        val coroutineScope = rememberCoroutineScope()
                        PreparationContentComponent(
                            uiModel = uiStateValue.solriTraModel,
                            onUnitBetSelect = { selectedUnitBet ->
                                viewModel.onUnitBetChanged(selectedUnitBet)
                            },
                            onJalriToSelect = { selectedJalriTo ->
                                viewModel.onJalriToChanged(selectedJalriTo)
                            },
                            onBallSelect = {
                                viewModel.onBallClicked(it)
                            },
                            onValidationClick = {
                                coroutineScope.launch {
                                    // Suspends until the view model returns the id, so the intent
                                    // is built only after it exists.
                                    val txId = viewModel.generateDatamatrixAndGetId()
                                    val intent = OpenBetActivityNavigator.create(
                                        context = context,
                                        gameType = viewModel.gameType,
                                        fromBet = true,
                                        betId = txId
                                    )
                                    context.startActivity(intent.buildIntent())
                                    // Finishing after starting the next activity removes the
                                    // preparation screen from the back stack.
                                    context.finish()
                                }
                            },
                            onFlashClick = {
                                viewModel.onFlashClicked()
                            },
                            onClearGrid = {
                                viewModel.onDrawSelectionChanged()
                            }
                        )
                    }
                    // Declared after the content inside the Box, so it draws on top of it;
                    // clicking it retries the flash action, and dismissing it resets the ball
                    // selection.
                    uiStateValue.solriTraModel.flashErrorUIModel.let {
                        if (it != null) {
                            SnackbarErrorComponent(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                errorModel = it,
                                onClicked = { viewModel.onFlashClicked() },
                                onDismissed = { viewModel.resetBallSelection() }
                            )
                        }
                    }
                }
            }
            is SolriTraState.SolriTraError -> CatErrorComponent(error = uiStateValue.errorUiModel)
            else -> return@Column
        }
    }
}
