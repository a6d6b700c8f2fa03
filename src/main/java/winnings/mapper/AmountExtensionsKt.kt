/*
 * Reads euro data from amount lists: annuity amount and duration come from the first EUR entry,
 * while eurTotal sums every non-null EUR value and gives 0 when there are none.
 */
package winnings.mapper

import draw.model.Currency
import duration.Duration2
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.Amount

internal fun List<Amount>.annuityAmount(): Long? {
    return firstOrNull { it.currency == Currency.EUR }?.annuityAmount
}

internal fun List<Amount>.annuityDuration(): Duration2? {
    val eur = firstOrNull { it.currency == Currency.EUR }
    return eur?.annuityDuration?.let { Duration2(it) }
}

internal fun List<Amount>.eurTotal(): Long =
    filter { it.currency == Currency.EUR }.mapNotNull { it.value }.sum()
