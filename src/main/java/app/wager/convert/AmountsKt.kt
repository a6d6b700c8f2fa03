/*
 * Sums only EUR amount values, ignoring other currencies; an empty list gives 0.
 */
package app.wager.convert

import fr.taltanix.tech.api.draw.wager.model.remote.Amount
import fr.taltanix.tech.api.draw.wager.model.remote.CurrencyType

internal fun List<Amount>.sumEurAmounts() = filter { it.currency == CurrencyType.EUR }.sumOf { it.value }
