/*
 * Screen state is one of three cases: loading, an error with its banner model, or success with
 * statistics.
 */
package app.numbers.screen

import app.banner.ErrorUIModel

sealed class NumbersUiState {
    data object Loading: NumbersUiState()
    data class Error(val uiModel: ErrorUIModel): NumbersUiState()
    data class Success(val uiModel: GameStatisticsUIModel): NumbersUiState()
}
