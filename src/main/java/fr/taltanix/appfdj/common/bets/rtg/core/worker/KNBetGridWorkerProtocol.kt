/*
 * Declares the operations a grid worker offers on bet grids: checks and amounts, building grid
 * configurations, picking numbers and stakes, toggling options and selection, adding or pruning
 * grids, refreshing a grid against a state config, and favorites. Most edits take the current list
 * of grids plus a grid id and return a list, so callers replace their list with the returned one.
 * The two favorites calls are suspend functions and must run inside a coroutine.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.data.game.proxy.KNMaxed

interface KNBetGridWorkerProtocol {
    // region Utils
    fun isMin(grid: KNBetGridProxy): Boolean
    fun isExactMin(grid: KNBetGridProxy): Boolean
    fun isMultiple(grid: KNBetGridProxy): Boolean
    /**
     * Overload of isMultiple that judges a bare KNCount rather than a whole grid.
     */
    fun isMultiple(count: KNCount): Boolean
    fun getMaxedState(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): KNMaxed
    fun getStakesAmount(grids: List<KNBetGridProxy>): Short
    /**
     * Returns a Long, while the stakes total above comes back as a Short.
     */
    fun getSecondDrawAmount(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): Long

    // endregion

    // region Fixed configuration

    fun toEmptyGamblingConfig(id: Int, index: Int, selected: Boolean = false, option: Boolean = false, stake: List<KNBetStakeProxy> = listOf()): KNBetGridProxy
    fun toGamblingConfig(id: Int, index: Int, grid: KNBetGridProxy): KNBetGridProxy
    fun remove(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy>

    // endregion

    // region Numbers

    fun getNbSimple(grids: List<KNBetGridProxy>): Int

    fun getSelectedClassics(grid: KNBetGridProxy): List<KNBetBallProxy>
    fun getSelectedNumbers(grid: KNBetGridProxy): List<KNBetBallProxy>
    fun toggleSelectBall(grids: List<KNBetGridProxy>, gridId: Int, ballId: Int): List<KNBetGridProxy>
    fun selectNumbers(grid: KNBetGridProxy, numbers: List<KNBetBallProxy>): KNBetGridProxy
    fun selectSecondaryNumbers(grid: KNBetGridProxy, numbers: List<KNBetBallProxy>): KNBetGridProxy
    /**
     * Overload that takes plain Int numbers and a separate list of specials instead of ball
     * proxies.
     */
    fun selectNumbers(grid: KNBetGridProxy, numbers: List<Int>, specials: List<Int>): KNBetGridProxy

    // endregion

    // region Stake

    fun initStakes(): List<KNBetStakeProxy>
    fun selectStake(grids: List<KNBetGridProxy>, gridId: Int, stake: KNBetStakeProxy): List<KNBetGridProxy>

    // endregion

    // region Options

    fun hasOption(grids: List<KNBetGridProxy>): Boolean
    fun toggleOption(grids: List<KNBetGridProxy>, ids: List<Int>): List<KNBetGridProxy>

    // endregion

    // region Select

    fun getSelected(grids: List<KNBetGridProxy>): KNBetGridProxy
    /**
     * The caller passes maxGrids in, so each caller sets the grid limit that applies to this
     * toggle.
     */
    fun toogleSelect(grids: List<KNBetGridProxy>, gridId: Int, maxGrids: Int): List<KNBetGridProxy>
    fun select(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy>
    fun reset(grids: List<KNBetGridProxy>, gridId: Int): List<KNBetGridProxy>
    /**
     * The return type is nullable, so callers must handle a gridId that matches no grid, unlike
     * getSelected, which returns a non-null grid.
     */
    fun getById(grids: List<KNBetGridProxy>, gridId: Int): KNBetGridProxy?

    // endregion

    // region Grid Management

    fun addEmptyGrid(grids: List<KNBetGridProxy>): List<KNBetGridProxy>
    fun removeEmpty(grids: List<KNBetGridProxy>): List<KNBetGridProxy>
    fun getSelectLast(grids: List<KNBetGridProxy>): List<KNBetGridProxy>

    // endregion

    // region Adapter update

    fun update(grid: KNBetGridProxy, betConfig: KNBetStateConfigProxy): KNBetGridProxy

    // endregion

    // region Favorites

    suspend fun updateFavorites(grid: KNBetGridProxy): List<KNBetGridProxy>
    suspend fun fetchFavorites(): List<KNBetGridProxy>

    // endregion
}
