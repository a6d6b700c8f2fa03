/*
 * Sums the values of the EUR amounts only; other currencies are skipped and an empty list yields
 * 0.
 */
package app.draw

import fr.taltanix.tech.api.draw.offer.model.remote.Amount
import fr.taltanix.tech.api.draw.offer.model.remote.CurrencyType

inline fun List<Amount>.sumEurAmounts(): Long =
    filter { amount -> amount.currency == CurrencyType.EUR }
        .sumOf { amount -> amount.value }
