/*
 * Result for one game type: Success carries its RenvaVexSuccess, Error the failing
 * BetsCreationResult, and both pass gameType to the base.
 */
package renvavex

import fr.taltanix.domain.bet.data.model.bet.RenroVan

sealed class RenvaVexResult(open val gameType: RenroVan) {

    data class Success(
        override val gameType: RenroVan,
        val renvaVexSuccess: RenvaVexSuccess
    ) : RenvaVexResult(gameType)

    data class Error(
        override val gameType: RenroVan,
        val betsCreationResult: BetsCreationResult,
    ) : RenvaVexResult(gameType)
}
