/*
 * Turns day numbers 1 (Monday) to 7 (Sunday) into capitalized full French names.
 */
package bet.telvefen

import app.util5.capitalize
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

fun List<Int>.toDayNames() = map { DayOfWeek.of(it).getDisplayName(TextStyle.FULL, Locale.FRANCE).capitalize() }
