/*
 * Returns the catalog accessor's primary label as the unit stake.
 */
package app.bet.factory

import app.catalog.GameLabelAccessor

class BetGameUnitStakeSource(private val repository: GameLabelAccessor) {

    fun getUnitStake(): String {
        return repository.primaryLabel
    }
}
