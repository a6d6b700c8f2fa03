/*
 * Pairs one bet grid and its game kind with an id and selection flag.
 */
package ui.model

import app.game.model.GameKind
import fr.taltanix.domain.bet.data.model.bet.BetGrid

data class SelectableGridModel(
    val id: Int,
    val type: GameKind,
    val betGrid: BetGrid,
    val isSelected: Boolean
)
