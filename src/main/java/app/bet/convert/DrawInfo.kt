package app.bet.convert

import fr.taltanix.domain.bet.data.model.Draw
import lottery.draw.DrawTime

/**
 * Keeps the last three characters; ids shorter than three give an empty suffix.
 */
public val Draw.drawCodeSuffix: String
    get() = if (externalId.length >= 3) externalId.takeLast(3) else ""

public fun Draw.drawTimeOfDay(): DrawTime? {
    // An empty id has no last digit, so no time of day is given.
    if (externalId.length == 0) return null

    // An even last digit of the external id marks the evening draw
    val externalIdProcessed = externalId.last()

    // Throws IllegalArgumentException if the last character is not a decimal digit.
    val numberProcessed = externalIdProcessed.digitToInt()

    // An id ending in 7 gives NOON; one ending in 4 gives EVENING.
    return if (numberProcessed % 2 == 0) {
        DrawTime.EVENING
    } else {
        DrawTime.NOON
    }
}
