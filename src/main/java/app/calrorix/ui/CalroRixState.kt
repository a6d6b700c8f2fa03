/*
 * Screen state: loading, success carrying the display model, or error carrying an error display
 * model.
 */
package app.calrorix.ui

import app.banner.ErrorUIModel

sealed class CalroRixState {

    data object Loading : CalroRixState()

    data class Success(val uiModel: CalroRixUIModel) : CalroRixState()
    data class Error(val uiModel: ErrorUIModel) : CalroRixState()

}
