/*
 * The three states the detail screen renders: loading, a built BAVDetailUIModel, or an error
 * model.
 */
package app.bav.detail

import app.banner.ErrorUIModel

sealed class BavDetailState {
    data object Loading : BavDetailState()
    data class Success(val bavDetailUIModel: BAVDetailUIModel) : BavDetailState()
    data class Error(val uiModel: ErrorUIModel) : BavDetailState()
}
