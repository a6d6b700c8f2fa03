package app.obrafen

/**
 * What the results list shows below the slices: the per-game results ([DrawResultsUIState]) or,
 * while every game is still loading, a message ([DrawResultsMessageUiState]).
 */
sealed interface DrawScreenState
