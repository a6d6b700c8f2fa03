package app.ralsavia.mapper

import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.Code

/**
 * Creates an empty `BetCodes` object holding only the total number of codes.
 */
class BetCodesFactory() {
    /**
     * nbCodes is stored as given, with no check for zero or negative values.
     */
    fun createBetCodes(nbCodes: Int): BetCodes<Code> {
        return BetCodes(nbCodes = nbCodes, codes = listOf())
    }
}
