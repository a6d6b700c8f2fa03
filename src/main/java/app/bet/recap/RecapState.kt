/*
 * Closed set of recap outcomes: a success, an error, or idle.
 */
package app.bet.recap

import app.banner.ErrorUIModel
import app.recap.RecapPackCalroRixUIModel

sealed class RecapState {
    /**
     * A success may still carry an optional flash error, null by default.
     */
    data class RecapPackCalroRixSuccess(val recapPackCalroRixUIModel: RecapPackCalroRixUIModel, val flashError:ErrorUIModel? = null) :
        RecapState()
    data class RecapPackCalroRixError(val errorUIModel: ErrorUIModel) : RecapState()
    object Idle : RecapState()
}
