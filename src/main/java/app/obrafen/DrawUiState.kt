/*
 * Per-game draw result state: each subclass carries a loading flag, an error flag and a list of
 * results, with the list typed to that game's own result model through the generic parameter. The
 * two flags are separate booleans, so nothing in these types stops both from being true at once.
 */
package app.obrafen

import drawresults.AmigoResultModel
import drawresults.CrescendoResultModel
import drawresults.DrawResultModel
import drawresults.EdmsResultModel
import drawresults.EumlResultModel
import drawresults.KenoResultModel
import drawresults.LotoResultModel

/**
 * Each subclass overrides all three properties and passes them to this constructor, so code
 * reading them through a DrawUiState reference gets the subclass values.
 */
sealed class DrawUiState<T : DrawResultModel>(
    open val loading: Boolean,
    open val error: Boolean,
    open val success: List<T>,
) {

    /**
     * Every subclass has the same defaults, so LotoUIState() is idle: not loading, no error and an
     * empty result list.
     */
    data class LotoUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<LotoResultModel> = emptyList(),
    ) : DrawUiState<LotoResultModel>(loading, error, success)

    data class EumlUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<EumlResultModel> = emptyList(),
    ) : DrawUiState<EumlResultModel>(loading, error, success)

    data class EdmsUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<EdmsResultModel> = emptyList(),
    ) : DrawUiState<EdmsResultModel>(loading, error, success)

    data class CrescendoUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<CrescendoResultModel> = emptyList(),
    ) : DrawUiState<CrescendoResultModel>(loading, error, success)

    data class AmigoUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<AmigoResultModel> = emptyList(),
    ) : DrawUiState<AmigoResultModel>(loading, error, success)

    data class KenoUIState(
        override val loading: Boolean = false,
        override val error: Boolean = false,
        override val success: List<KenoResultModel> = emptyList(),
    ) : DrawUiState<KenoResultModel>(loading, error, success)
}
