/*
 * Converts between domain Bav objects and BavEntity records, mapping game types in both
 * directions. Only the entity-to-domain path adds a transaction state, derived by comparing the
 * entity's dates with the current date from GetCurrentDateUseCase.
 */
package app.factory

import app.bav.BavEntity
import app.util.GetCurrentDateUseCase
import gametype.toGameTypeEntity
import gametype.toMainDrawGameType
import voucher.TransactionState
import domain.Bav

class BavMapper(private val getCurrentDateUseCase: GetCurrentDateUseCase) {

    /**
     * Start date is tested first, so a start after now gives INCOMING even if the end is also
     * past. For example, start tomorrow and end yesterday yields INCOMING. Both comparisons are
     * strict, so a date equal to now falls to IN_PROGRESS.
     */
    private fun toTransactionState(bav: BavEntity): TransactionState {
        val now = getCurrentDateUseCase.execute()
        return when {
            bav.startDate.isAfter(now) -> TransactionState.INCOMING
            bav.endDate.isBefore(now) -> TransactionState.EXPIRED
            else -> TransactionState.IN_PROGRESS
        }
    }

    fun toDomainBavList(bav: List<Bav>) : List<BavEntity> =
        bav.map { toBavEntity(it) }

    fun toBavEntity(bav: Bav): BavEntity =
        BavEntity(
            externalId = bav.externalId,
            gameType = toGameTypeEntity(bav.gameType),
            startDate = bav.startDate,
            endDate = bav.endDate,
            amount = bav.amount
        )

    /**
     * The state is computed at call time, so mapping the same entity again later can give a
     * different state.
     */
    fun toDomainBav(bav: BavEntity) : Bav =
        Bav(
            externalId = bav.externalId,
            gameType = toMainDrawGameType(bav.gameType),
            startDate = bav.startDate,
            endDate = bav.endDate,
            amount = bav.amount,
            transactionState = toTransactionState(bav)
        )
}
