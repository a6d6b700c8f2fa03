package postregistration.mapper

import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * Turns the catalog's post-registration draw codes into main draw game types, keeping their order.
 */
object DrawCodeMapper {

    /** A code that names no main draw game (case aside) is left out. */
    fun map(drawCodes: List<String>): List<MainDrawGameType> =
        drawCodes.mapNotNull { code ->
            MainDrawGameType.entries.firstOrNull { it.name.equals(code.trim(), ignoreCase = true) }
        }
}
