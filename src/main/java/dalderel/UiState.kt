package dalderel

import app.banner.ErrorUIModel

/**
 * State of the game sheet screen: loading, failed with its error, or loaded with its content.
 */
sealed class UiState {
    data object LoadingState : UiState()

    data class ErrorState(val errorUIModel: ErrorUIModel) : UiState()

    data class SuccessState(val successUIModel: DaldeRelUiModel) : UiState()
}
