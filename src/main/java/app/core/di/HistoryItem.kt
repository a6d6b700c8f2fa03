package app.core.di

import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel

/**
 * Represents an item of the personal betting history list.
 */
sealed class HistoryItem {

    /**
     * A personal betting history game (cardmodel).
     */
    data class Game(val model: HistoryItemModel) : HistoryItem()

    /**
     * A title defining the section to which it belongs to, and which may be
     * divided in multiple sections (in progress, terminated, empty).
     */
    data class Title(val title: String, val subtitle: String?) : HistoryItem()
}
