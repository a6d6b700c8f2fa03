/*
 * Renders the success state of a recap pack inside a Scaffold, with a snackbar for flash errors
 * and a footer component that wraps the pack content. Almost every user action in the content is
 * turned into a RecapUiEvent and passed to onEvent, so this composable holds no state of its own.
 * The view model is called directly only to clear messages and to update the amount before the
 * rules bottom sheet opens. One compact-width flag, taken from the window size class, is shared by
 * the footer and the content.
 */
package recap.ui2

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bet.recap.RecapPackViewModel
import app.jalrito.SupportedFooterComponent
import app.ext2.isCompactWindow
import app.recap.RecapPackState
import app.recap.RecapUiEvent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Scaffold
import navigation2.openUrl
import recap.ui.RecapPackContentComponent
import snackbar.SnackbarErrorComponent

/**
 * The opt-in is needed because calculateWindowSizeClass belongs to the experimental Material3
 * window size class API.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun RecapPackSuccessScreen(
        scope: CoroutineScope,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        viewModel: RecapPackViewModel,
        uiModel: RecapPackState.SuccessState,
        onEvent: (RecapUiEvent) -> Unit,
        onVerticalScrollContent: (distance: Float) -> Unit,
) {

    // The snackbar shows only while uiModel.flashError is non-null. A click clears messages before
    // sending GridRefreshFlash with that flash's own game and grid indexes, while a dismiss only
    // clears them.
    Scaffold(
            snackbarHost = {
                uiModel.flashError?.let { flashData ->
                    SnackbarErrorComponent(
                            errorModel = flashData.uiModel,
                            onClicked = {
                                viewModel.clearMessages()
                                onEvent(RecapUiEvent.GridRefreshFlash(flashData.gameIndex, flashData.gridIndex))
                            },
                            onDismissed = { viewModel.clearMessages() }
                    )
                }
            }
    ) { innerPadding ->

        val context = LocalContext.current as Activity

        // calculateWindowSizeClass needs an Activity, so this screen must be hosted where
        // LocalContext.current is an Activity, or the cast above throws.
        val width = calculateWindowSizeClass(context).widthSizeClass
        // Computing the flag once keeps the footer and the content on the same layout decision.
        val isCompact = isCompactWindow(width)

        // The footer gets the Scaffold's inner padding and hosts the content. On a rules click,
        // updateAmountFromPack runs synchronously before the sheet is asked to open.
        SupportedFooterComponent(
                modifier = Modifier.padding(innerPadding),
                onRulesClick = {
                    viewModel.updateAmountFromPack()
                    scope.launch {
                        // expand suspends until the sheet animation ends, so it runs in the
                        // caller's scope and the click handler returns at once.
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                },
                onForbiddenClick = { context.openUrl(uiModel.uiModel.footer.anjRulesPath) },
                onInpesClick = { context.openUrl(uiModel.uiModel.footer.arjelRulesPath) },
                isCompact = isCompact,
                content = {
                    RecapPackContentComponent(
                            uiState = uiModel,
                            onFinishBallAnimation = { gameIndex, gridIndex, rowIndex, ballIndex ->
                                onEvent(RecapUiEvent.FinishBallAnimation(gameIndex, gridIndex, rowIndex, ballIndex))
                            },
                            onGridFavoriteClick = { gameIndex, gridIndex ->
                                onEvent(RecapUiEvent.GridFavorite(gameIndex, gridIndex))
                            },
                            onGridRefreshFlashClick = { gameIndex, gridIndex ->
                                onEvent(RecapUiEvent.GridRefreshFlash(gameIndex, gridIndex))
                            },
                            onHelperClick = { onEvent(RecapUiEvent.BetHelpLayer(it)) },
                            onEditionGridClick = { gameIndex, gridIndex ->
                                onEvent(RecapUiEvent.CalroRix(gameIndex, gridIndex))
                            },
                            onValidationClick = { onEvent(RecapUiEvent.Confirm) },
                            onDialogConfirmation = { uiModel.errorDialog?.errorType?.let {
                                // Sends nothing when there is no error dialog.
                                onEvent(RecapUiEvent.BetError(it))
                            } },
                            onDialogDismissRequest = { onEvent(RecapUiEvent.Dismiss) },
                            onVerticalScrollContent = { onVerticalScrollContent(it) },
                            isCompact = isCompact
                    )
                }
        )
    }
}
