/*
 * Bundles the draw state of six games into one immutable DrawScreenState, one field per game;
 * changing one game's state means a copy() with only that field replaced.
 */
package app.obrafen

import app.obrafen.DrawUiState.AmigoUIState
import app.obrafen.DrawUiState.CrescendoUIState
import app.obrafen.DrawUiState.EdmsUIState
import app.obrafen.DrawUiState.EumlUIState
import app.obrafen.DrawUiState.KenoUIState
import app.obrafen.DrawUiState.LotoUIState

data class DrawResultsUIState(
    val loto: LotoUIState,
    val euml: EumlUIState,
    val keno: KenoUIState,
    val amigo: AmigoUIState,
    val edms: EdmsUIState,
    val crescendo: CrescendoUIState,
): DrawScreenState
