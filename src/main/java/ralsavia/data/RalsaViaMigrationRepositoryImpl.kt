/*
 * Computes, for each stored EDMS flash code, the sum over its grids of a multiplier taken from the
 * bet-type table, then writes the totals back to the data source keyed by externalId. The bet
 * types are loaded first, then only the first emission of the flash-code flow is read. A failed
 * result at either step is logged and nothing is written.
 */
package ralsavia.data

import app.lottery.LotteryGame
import app.winnings.WinningsCalculator
import bet.detail.model.Result2
import bet.receipt.ReceiptSyncer
import bettype.source.BetTypesSource
import fr.taltanix.tech.core.data.ralsavia.exception.RalsaViaMigrationException
import ralsavia.datasource.RalsaViaDataSource
import kotlinx.coroutines.flow.first
import java.io.InvalidObjectException
import timber.log.Timber

class RalsaViaMigrationRepositoryImpl (
    private val dataSource: RalsaViaDataSource,
    private val betConfigRepository: BetTypesSource,
    private val multiplesUtils: WinningsCalculator
): ReceiptSyncer  {

    /**
     * A failed result is only logged and the function still returns normally, so callers cannot
     * tell a skipped migration from a completed one.
     */
    override suspend fun migrateEdmsRalsaVia(): Unit {
        when (val multiples = betConfigRepository.fetchBetTypes(LotteryGame.EDMS)) {
            is Result2.Success -> {
                // first() suspends until the flow emits once and ignores any later emissions.
                when (val flashCodesResult = dataSource.getEurodreamsFlashCodes().first()) {
                    is Result2.Success -> {
                        // associate keeps the last pair when externalIds repeat. A code with no
                        // grids sums to zero. Grids of 5+1 and 6+2 numbers give multiplierFor(5,
                        // 1, table) + multiplierFor(6, 2, table).
                        dataSource.addFlashCodes(
                            flashCodesResult.value.associate { betEdms ->
                                betEdms.externalId to betEdms.grids.sumOf { grid ->
                                    multiplesUtils.multiplierFor(
                                        grid.numbers.size, grid.dreamNumbers.size, multiples.value
                                    )
                                }
                            }
                        )
                    }

                    else -> {
                        Timber.tag("RalsaViaMigrationRepository").e(
                            RalsaViaMigrationException(
                                "Une erreur est survenue lors de la migration des flash codes Edms raffle"
                            )
                        )
                    }
                }
            }

            else -> {
                Timber.tag("RalsaViaMigrationRepository").e(
                    InvalidObjectException("Tableau des multiples en erreur")
                )
            }
        }
    }
}
