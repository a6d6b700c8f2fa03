/*
 * Normalises a numeric string by parsing it and left-padding with zeros to three digits for Amigo
 * or two otherwise, so 7 gives 07 or 007 and 0042 gives 42; non-numeric input gives null.
 */
package winnings.mapper

import fr.taltanix.domain.draw.common.model.MainDrawGameType

internal fun String.formatPadded(gameType: MainDrawGameType): String? {
    val expectedDigits = when (gameType) {
        MainDrawGameType.AMIGO -> AMIGO_NUMBER_DIGIT_COUNT
        else -> DEFAULT_NUMBER_DIGIT_COUNT
    }
    return toIntOrNull()?.toString()?.let { number ->
        number.padStart(expectedDigits, NUMBER_PADDING_CHARACTER)
    }
}

private const val NUMBER_PADDING_CHARACTER = '0'
private const val AMIGO_NUMBER_DIGIT_COUNT = 3
private const val DEFAULT_NUMBER_DIGIT_COUNT = 2
