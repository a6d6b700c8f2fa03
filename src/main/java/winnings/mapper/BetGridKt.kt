/*
 * Derives per-grid extras for winnings requests: an option label for Keno, Euml or classic Loto
 * grids with the option on, else null, and an amount request only for Keno and Amigo, whose stake
 * of zero or less falls back to 100 or 200.
 */
package winnings.mapper

import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.AmountRequest

internal fun BetGrid.multiplierLabel(): String? = when {
    this is BetGrid.Keno && isOption -> "multiplicateur option"
    this is BetGrid.Euml && isOption -> "etoile+"
    this is BetGrid.Loto.Classic && isOption -> "2eme tirage"
    else -> null
}

internal fun BetGrid.toAmountRequest(): AmountRequest? = when (this) {
    is BetGrid.Keno -> AmountRequest(value = stake.takeIf { it > 0 } ?: DEFAULT_KENO_STAKE)
    is BetGrid.Amigo -> AmountRequest(value = stake.takeIf { it > 0 } ?: DEFAULT_AMIGO_STAKE)
    else -> null
}

private const val DEFAULT_KENO_STAKE = 100L
private const val DEFAULT_AMIGO_STAKE = 200L
