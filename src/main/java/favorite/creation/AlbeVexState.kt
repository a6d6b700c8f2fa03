/*
 * Sealed states for loading, a failure carrying an error banner model, or success carrying a
 * ManageResult.
 */
package favorite.creation

import app.banner.ErrorUIModel
import albevex.model.ManageResult

sealed class AlbeVexState {

    data class AlbeVexError(
        val albeVexErrorUIModel: ErrorUIModel,
    ) : AlbeVexState()

    data class AlbeVexSuccess(
        val albeVexUIModel: ManageResult,
    ) : AlbeVexState()

    object Loading : AlbeVexState()
}
