package app.wager.convert

import fr.taltanix.tech.api.draw.wager.model.remote.Selection
import fr.taltanix.tech.api.draw.wager.model.remote.SelectionType

// First number of the selection of the given type, or an empty string
internal fun List<Selection>.joinNumbers(type: SelectionType): String {
    return find { it.type == type }?.numbers?.firstOrNull() ?: ""
}

internal fun List<Selection>.getNumbers(type: SelectionType): List<String> {
    // Only the first selection of the type is read; later ones are ignored.
    return find { it.type == type }?.numbers ?: emptyList()
}
