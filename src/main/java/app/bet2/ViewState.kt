package app.bet2

import app.banner.ErrorUIModel

/**
 * Bet details screen state; being sealed, exactly one case holds at once.
 */
sealed class ViewState {
  /** The bet details have been successfully loaded. */
  data class Success(val successUIModel: GameUiModel) : ViewState()

  /** The bet details failed to get retrieved. The error message will be displayed. */
  data class Error(val errorUIModel: ErrorUIModel) : ViewState()

  /** The bet details are loading. */
  data object Loading : ViewState()
}
