/*
 * Each state is one of loading, error or success, and only Success carries the favorite flag.
 */
package app.drawresult.model

import app.banner.ErrorUIModel

sealed class ScreenState {
    data class Success(val uiModel: DrawResultDetailsBase, val hasFavorite: Boolean) : ScreenState()
    data class Error(val uiModel: ErrorUIModel) : ScreenState()
    data object Loading : ScreenState()
}
