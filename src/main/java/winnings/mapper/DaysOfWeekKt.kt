/*
 * Turns draw dates into distinct lowercase English weekday names in first-seen order, so Monday,
 * Monday, Friday gives monday, friday; Keno and Amigo always get null.
 */
package winnings.mapper

import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale

internal fun List<OffsetDateTime>.toDayNames(gameType: MainDrawGameType): List<String>? {
    if (gameType == MainDrawGameType.KENO || gameType == MainDrawGameType.AMIGO) return null
    return map { it.dayOfWeek }
        .distinct()
        .map { day -> day.getDisplayName(TextStyle.FULL, Locale.ENGLISH).lowercase(Locale.ENGLISH) }
}
