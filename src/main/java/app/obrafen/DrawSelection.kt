/*
 * Two selection cases: a game's history, or a single draw of a game picked out by its string id.
 */
package app.obrafen

import fr.taltanix.domain.draw.common.model.MainDrawGameType

sealed class DrawSelection {

    data class History(
        val gameType: MainDrawGameType
    ) : DrawSelection()

    data class Details(
        val gameType: MainDrawGameType,
        val id: String
    ) : DrawSelection()
}
