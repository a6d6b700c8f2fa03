/*
 * Applies bet-preparation actions to the grid list, returning a new KNBetPreparationProxy copy
 * each time instead of changing the old one. manageAction takes every action: grid actions go to
 * manageSpecificAction, which sends each KNGridAction subtype to a private helper that rebuilds
 * bet.grids through betGridWorker. A few other actions replace or clean the grids directly.
 * manageAction then recomputes the two display flags. The constructor's gameType and mode decide
 * which grid gets selected, whether a flash is marked in progress, and when the result is flagged
 * for display. actionMustBeRejected holds the grid-count limits against maxGrids, separately from
 * the state changes.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.applyCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getAllSelected
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getGridsSelectedNumbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.nextId
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.resetFlash
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleFavorite
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.applyCreationType
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.applyCreationTypeToLastGrid
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * gameType is only compared with KENO, and mode with CLASSIC and SPEEDY; all grid building,
 * selection and favorite storage goes through betGridWorker.
 */
class KNBetGridStateWorker(
    private val gameType: KNGameTypeEnum,
    private val mode: KNBetModeEnum,
    private val betGridWorker: KNBetGridWorkerProtocol
): KNBetGridStateWorkerProtocol {

    /**
     * Bundles the constructor's game type and mode with a page; because page is private, only
     * gameType and mode can be read from outside.
     */
    data class KNArgs(val gameType: KNGameTypeEnum, val mode: KNBetModeEnum, private val page: KNBetPageEnum)


    /**
     * Only three families of actions can be rejected, and each checks the state before the action.
     * With maxGrids 5 and 5 grids, every flash-add is refused. A plain Add is also refused when no
     * grid is valid yet. Selecting an unselected grid is refused once the selected count equals
     * maxGrids. Deselecting is never refused.
     */
    override fun actionMustBeRejected(action: KNBetAction.KNGridAction, oldState: KNBetPreparationProxy): Boolean {
        if (action is KNBetAction.KNGridAction.AddFlashSuccess ||
            action is KNBetAction.KNGridAction.AddFlashFrontSuccess ||
            action is KNBetAction.KNGridAction.AddFlash) {
            // Covers both flash-add results and the flash-add request, so a new flash grid is
            // refused at the limit however it arrives.
            return oldState.bet.grids.size == oldState.maxGrids
        } else if (action is KNBetAction.KNGridAction.Add) {
            // True when no grid is valid, and also when the list is empty.
            val emptyGrid = oldState.bet.grids.none { it.valid }
            return emptyGrid || oldState.bet.grids.size == oldState.maxGrids
        } else if (action is KNBetAction.KNGridAction.ToogleSelect && !action.grid.selected) {
            return oldState.bet.grids.filter { it.selected }.size == oldState.maxGrids
        }
        return false
    }
    /**
     * In CLASSIC mode the bet starts with one empty grid at id 0 and index 0, using the stakes
     * from initStakes; every other mode starts with no grids.
     */
    override fun init(): List<KNBetGridProxy> = if (mode == KNBetModeEnum.CLASSIC) {
        listOf(
            betGridWorker.toEmptyGamblingConfig(0, 0, true, false, betGridWorker.initStakes())
        )
    } else {
        listOf()
    }

    /**
     * The new state is built first and the flags are set last. shouldBeDisplayed and
     * shouldAnimateFlash are overwritten on every call, so any action outside the listed ones sets
     * them back to false.
     */
    override suspend fun manageAction(action: KNBetAction, old: KNBetPreparationProxy): KNBetPreparationProxy {
        var newState = old
        if (action is KNBetAction.KNGridAction) {
            newState = manageSpecificAction(action, old)
        } else if (action is KNBetAction.KNPlayButtonAction) {
            // Pressing play first removes empty grids, with the same selection handling as an
            // explicit RemoveEmpty.
            newState = manageSpecificAction(KNBetAction.KNGridAction.RemoveEmpty, old)
        } else if (action is KNBetAction.KNLastBetAction.Success) {
            newState = replaceGrids(old, action.bet.grids)
                .applyCreationType(KNBetGridCreationType.LAST_BET)
        } else if (action is KNBetAction.KNReplaySuccess) {
            newState = replaceGrids(old, action.bet.grids)
                .applyCreationType(KNBetGridCreationType.FLASH_HISTORY)
        } else if (action is KNBetAction.Edit && action.bet != null && action.bet!!.grids != old.bet.grids) {
            newState = replaceGrids(old, action.bet!!.grids)
        }
        return newState.copy(
            shouldBeDisplayed = ((mode == KNBetModeEnum.CLASSIC && action is KNBetAction.KNGridAction.Flash) ||
                    action is KNBetAction.KNGridAction.FlashGroup ||
                    action is KNBetAction.KNGridAction.AddFlash ||
                    (gameType == KNGameTypeEnum.KENO && action is KNBetAction.KNGridAction.FlashMultiple)),
            shouldAnimateFlash = action is KNBetAction.KNGridAction.FlashMultiple
        )
    }

    private fun reset(old: KNBetPreparationProxy, gridId: Int) =
        old.copy(bet = old.bet.copy(grids = betGridWorker.reset(old.bet.grids, gridId)))

    /**
     * Renumbers the incoming grids by position: each grid passes its list position as both of the
     * first two arguments to toGamblingConfig, so three grids get 0, 1 and 2. In CLASSIC mode
     * getSelectLast then runs on the result.
     */
    private fun replaceGrids(old: KNBetPreparationProxy, grids: List<KNBetGridProxy>): KNBetPreparationProxy {
        val gridsWitheURI = grids.mapIndexed { index, grid -> betGridWorker.toGamblingConfig(index, index, grid) }
        return old.copy(
            bet =
            old.bet.copy(grids = if (mode == KNBetModeEnum.CLASSIC) betGridWorker.getSelectLast(gridsWitheURI) else gridsWitheURI)
        )
    }

    /**
     * Moves the selection to the given grid id through betGridWorker.select.
     */
    private fun edit(old: KNBetPreparationProxy, gridId: Int): KNBetPreparationProxy =
        old.copy(
            bet = old.bet.copy(grids = betGridWorker.select(old.bet.grids, gridId))
        )

    /**
     * After adding, getSelectLast runs on the returned list in every mode, not only in CLASSIC.
     */
    private fun addEmptyGrid(old: KNBetPreparationProxy): KNBetPreparationProxy {
        val addEmptyGrid = betGridWorker.addEmptyGrid(old.bet.grids)
        return old.copy(
            bet =
            old.bet.copy(grids = betGridWorker.getSelectLast(addEmptyGrid))
        )
    }

    private fun remove(old: KNBetPreparationProxy, gridId: Int) =
        old.copy(bet = old.bet.copy(grids = betGridWorker.remove(old.bet.grids, gridId)))

    /**
     * Selection is recomputed after removal, so removing the selected grid still leaves a
     * selection decided by getSelectLast.
     */
    private fun removeEmpty(old: KNBetPreparationProxy): KNBetPreparationProxy {
        val removeEmptyGrids = betGridWorker.removeEmpty(old.bet.grids)
        return old.copy(
            bet =
            old.bet.copy(grids = betGridWorker.getSelectLast(removeEmptyGrids))
        )
    }

    /**
     * maxGrids is passed on, so the worker knows the selection limit that actionMustBeRejected
     * checks.
     */
    private fun toogleSelect(old: KNBetPreparationProxy, gridId: Int): KNBetPreparationProxy =
        old.copy(
            bet = old.bet.copy(grids = betGridWorker.toogleSelect(old.bet.grids, gridId, old.maxGrids))
        )

    /**
     * The stake goes to whichever grid getSelected returns, not to a grid named by the action.
     */
    private fun stake(old: KNBetPreparationProxy, action: KNBetAction.KNGridAction.Stake): KNBetPreparationProxy {
        val selectedId = betGridWorker.getSelected(old.bet.grids).id
        return old.copy(
            bet = old.bet.copy(grids = betGridWorker.selectStake(old.bet.grids, selectedId, action.stake))
        )
    }

    /**
     * The favorite is stored with its numbers replaced by getAllSelected. Every grid's favorite
     * state is then recomputed from the list updateFavorites returns and from the numbers selected
     * across all grids.
     */
    private suspend fun favorite(old: KNBetPreparationProxy, grid: KNBetGridProxy): KNBetPreparationProxy {
        // update the grid favorite
        val gridSelected = grid.copy(
            numbers = grid.getAllSelected()
        )
        val favorites = betGridWorker.updateFavorites(gridSelected)
        // update the list of grids
        val grids = old.bet.grids.toggleFavorite(old.bet.gameType, favorites, old.bet.grids.getGridsSelectedNumbers())
        return old.copy(bet = old.bet.copy(grids = grids))
    }

    /**
     * Only the target grid keeps its flash fields. It is marked in progress only in SPEEDY mode,
     * and every other grid has its flash reset.
     */
    private fun replaceFlash(old: KNBetPreparationProxy, gridId: Int): KNBetPreparationProxy {
        return old.copy(
            bet = old.bet.copy(grids = old.bet.grids.map { amount ->
                if(amount.id == gridId) amount.copy(flashInProgress = mode == KNBetModeEnum.SPEEDY)
                else amount.resetFlash()
            })
        )
    }

    /**
     * The target grid has its flash reset before the new balls are applied and is marked
     * generated; all other grids are reset too.
     */
    private fun replaceFlashSuccess(
        old: KNBetPreparationProxy,
        gridId: Int,
        balls: List<KNBetBallProxy>
    ): KNBetPreparationProxy =
        old.copy(
            bet = old.bet.copy(grids = old.bet.grids.map { amount ->
                if (amount.id == gridId) betGridWorker.selectNumbers(amount.resetFlash(), balls)
                    .copy(generated = true)
                else amount.resetFlash()
            })
        )

    private fun toggleOption(old: KNBetPreparationProxy, ids: List<Int>): KNBetPreparationProxy =
        old.copy(
            bet = old.bet.copy(grids = betGridWorker.toggleOption(old.bet.grids, ids))
        )

    /**
     * Appends one generated grid with the next free id at index equal to the current size; with 3
     * grids it lands at index 3. The existing grids are kept as they are.
     */
    private fun addFlashSuccess(old: KNBetPreparationProxy, balls: List<KNBetBallProxy>, option: Boolean): KNBetPreparationProxy {
        val nextId = old.bet.grids.nextId()
        val grids = old.bet.grids.toMutableList()
        val gamblingGrid = betGridWorker.toEmptyGamblingConfig(nextId, grids.size, option = option)
            .let { emptyGrid -> betGridWorker.selectNumbers(emptyGrid, balls) }
            .copy(generated = true)
        grids.add(gamblingGrid)
        return old.copy(
            bet = old.bet.copy(grids = grids)
        )
    }

    /**
     * Replaces the whole list with one grid per group, with ids and indexes 0..n-1. The option
     * stays on for the new grids if any old grid had it. An empty group list leaves no grids.
     */
    private fun addFlashGroupSuccess(old: KNBetPreparationProxy, groupBalls: List<List<KNBetBallProxy>>): KNBetPreparationProxy {
        val gamblingGrids = groupBalls.mapIndexed { index, value ->
            val grid =
                betGridWorker.toEmptyGamblingConfig(index, index, option = old.bet.grids.any { it.option })
            betGridWorker.selectNumbers(grid, value).copy(generated = true)
        }
        return old.copy(
            bet = old.bet.copy(grids = gamblingGrids)
        )
    }

    private fun replaceFlashError(old: KNBetPreparationProxy): KNBetPreparationProxy =
        old.copy(bet = old.bet.copy(grids = old.bet.grids.map { amount -> amount.resetFlash() }))

    /**
     * Unlike replaceFlashSuccess, this leaves flash fields alone on every grid and tags the
     * creation type on the target grid itself. In CLASSIC mode getSelectLast then runs.
     */
    private fun replaceFlashMultipleSuccess(
        old: KNBetPreparationProxy,
        gridId: Int,
        balls: List<KNBetBallProxy>
    ): KNBetPreparationProxy {
        val grids = old.bet.grids.map { amount ->
            if (amount.id == gridId) {
                betGridWorker.selectNumbers(amount, balls)
                    .copy(generated = true)
                    .applyCreationType(KNBetGridCreationType.FLASH)
            } else {
                amount
            }
        }

        return if (mode == KNBetModeEnum.CLASSIC) {
            old.copy(bet = old.bet.copy(grids = betGridWorker.getSelectLast(grids)))
        } else {
            old.copy(bet = old.bet.copy(grids = grids))

        }
    }

    /**
     * The when is used as a value, so each KNGridAction subtype must have a branch. Several
     * request and error actions return old unchanged here, and manageAction only updates their
     * display flags.
     */
    suspend fun manageSpecificAction(action: KNBetAction.KNGridAction, old: KNBetPreparationProxy): KNBetPreparationProxy {
        return when (action) {
            is KNBetAction.KNGridAction.Add -> addEmptyGrid(old)
            is KNBetAction.KNGridAction.Reset ->
                reset(old, action.grid.id)
                    .applyCreationType(action.grid.id, KNBetGridCreationType.MANUAL)
            is KNBetAction.KNGridAction.Remove -> remove(old, action.grid.id)
            is KNBetAction.KNGridAction.RemoveByGridIndex -> {
                // The grid is looked up by index, not id; when no grid has that index, the state
                // is returned as it was.
                val gridId = old.bet.grids.find { amount -> amount.index == action.index }?.id
                if (gridId != null)
                    remove(old, gridId)
                else
                    old
            }
            is KNBetAction.KNGridAction.Edit -> edit(old, action.grid.id)
            is KNBetAction.KNGridAction.ToggleOption ->
                toggleOption(old, action.grids.map { amount -> amount.id })
            is KNBetAction.KNGridAction.ToggleOptionByGridIndex ->
                toggleOption(old, old.bet.grids.filter { amount -> amount.index == action.index }.map { amount -> amount.id })
            // These two actions are matched by equality, not by type, because they carry no data.
            KNBetAction.KNGridAction.ToggleOptionForSelectedGrid ->
                toggleOption(old, old.bet.grids.filter { amount -> amount.selected }.map { amount -> amount.id })
            KNBetAction.KNGridAction.ToggleOptionForAllGrids ->
                toggleOption(old, old.bet.grids.map { amount -> amount.id })
            is KNBetAction.KNGridAction.RemoveEmpty -> removeEmpty(old)
            is KNBetAction.KNGridAction.ToogleSelect -> toogleSelect(old, action.grid.id)
            is KNBetAction.KNGridAction.Stake -> stake(old, action)
            is KNBetAction.KNGridAction.Favorite -> favorite(old, action.grid)

            is KNBetAction.KNGridAction.ShakeNFlash -> replaceFlash(old, action.grid.id)
            is KNBetAction.KNGridAction.Flash -> replaceFlash(old, action.grid.id)
            is KNBetAction.KNGridAction.FlashSuccess ->
                replaceFlashSuccess(old, action.gridId, action.balls)
                    .applyCreationType(action.gridId, KNBetGridCreationType.FLASH)
            is KNBetAction.KNGridAction.FlashError -> replaceFlashError(old)
            is KNBetAction.KNGridAction.FlashGroupSuccess ->
                addFlashGroupSuccess(old, action.groupBalls)
                    .applyCreationType(KNBetGridCreationType.FLASH)
            is KNBetAction.KNGridAction.FlashGroup -> old
            is KNBetAction.KNGridAction.FlashMultipleSuccess ->
                replaceFlashMultipleSuccess(old, action.gridId, action.balls)
                    .applyCreationType(action.gridId, KNBetGridCreationType.FLASH)
            is KNBetAction.KNGridAction.FlashMultiple -> old
            is KNBetAction.KNGridAction.FlashGroupError -> old
            is KNBetAction.KNGridAction.FlashMultipleError -> old
            is KNBetAction.KNGridAction.AddFlashError -> old
            is KNBetAction.KNGridAction.AddFlash -> old
            is KNBetAction.KNGridAction.AddFlashSuccess ->
                addFlashSuccess(old, action.balls, old.bet.grids.any { amount -> amount.option })
                    .applyCreationTypeToLastGrid(KNBetGridCreationType.FLASH)
            is KNBetAction.KNGridAction.AddFlashFrontSuccess -> {
                val balls = action.classicNumbers
                    .map { amount -> KNBetBallProxy(KNNumberTypeEnum.CLASSIC_NUMBER, amount.toInt()) } +
                        action.specialNumbers.map { amount -> KNBetBallProxy(KNNumberTypeEnum.SPECIAL_NUMBER, amount.toInt()) }
                // Front-end numbers are turned into balls, classic numbers first and special
                // numbers after. The option is always off here, whatever the existing grids hold.
                addFlashSuccess(old, balls, false)
                    .applyCreationTypeToLastGrid(KNBetGridCreationType.FLASH_RECAP)
            }
            is KNBetAction.KNGridAction.ReplaceGrid -> {
                // Only grids whose index matches get the new numbers. Their favorite flag is
                // recomputed by fetching the stored favorites and checking whether they contain
                // the updated grid.
                val balls = action.classicNumbers
                    .map { amount -> KNBetBallProxy(KNNumberTypeEnum.CLASSIC_NUMBER, amount.toInt()) } +
                        action.specialNumbers.map { amount -> KNBetBallProxy(KNNumberTypeEnum.SPECIAL_NUMBER, amount.toInt()) }
                old.copy(
                    bet = old.bet.copy(grids = old.bet.grids.map { amount ->
                        if (amount.index == action.index) betGridWorker.selectNumbers(amount, balls)
                            .let { grid -> grid.copy(favorite = betGridWorker.fetchFavorites().contains(grid)) }
                            .applyCreationType(KNBetGridCreationType.FLASH_RECAP)
                        else
                            amount
                    })
                )
            }
        }
    }
}
