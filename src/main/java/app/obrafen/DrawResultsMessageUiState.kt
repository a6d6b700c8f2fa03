package app.obrafen

import sliceui.MessageUiModel

/**
 * Shown in place of the results while every game is loading.
 */
data class DrawResultsMessageUiState(
    val message: MessageUiModel,
) : DrawScreenState
