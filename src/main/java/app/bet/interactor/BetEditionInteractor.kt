/*
 * Edits a betting slip and returns a new Bet instead of changing the one passed in. The
 * grid-number methods ask GetDrawSelectionUseCase for numbers, split them into classic and special
 * sets, and hand those to GridBuilder to make a grid. The results of those calls come back as
 * Result2, and failures are passed on as Result2.Error. The hour methods change only BetCrescendo
 * subscriptions and return any other bet unchanged. Most grid edits end with recalculateAmount, so
 * the amount follows the new grid list.
 */
package app.bet.interactor

import app.bet.convert.applyStakeSelection
import app.bet.convert.extractNumbers
import app.bet.convert.getGameType
import app.bet.convert.isOptionSelected
import app.bet.convert.recalculateAmount
import app.bet.convert.toggleJoker
import app.bet.convert.toggleOptionAt
import app.bet.convert.withGridAt
import app.bet.convert.withGrids
import app.bet.convert.withUpdatedCodes
import app.bet.convert.withoutGridAt
import app.bet.factory.GridBuilder
import app.bet.gametype.splitNumbers
import bet.detail.model.Result2
import app.bet.origin.BetOrigin
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Period
import lottery.drawselection.usecase.GetDrawSelectionUseCase

/**
 * The draw-selection use case supplies numbers and the GridBuilder turns them into grids, and both
 * are shared by every method here.
 */
class BetEditionInteractor(
    private val getDrawSelectionUseCase: GetDrawSelectionUseCase,
    private val createBetGridGameUseCase: GridBuilder
) {

    /**
     * Builds one grid from a fresh draw selection for the bet's game type and appends it after the
     * existing grids.
     */
    suspend fun addFlash(
        bet: Bet,
        creationType: BetOrigin,
    ): Result2<Bet, Any> {
        // A bet holds at most 10 grids
        if (bet.grids.size >= 10) return Result2.Success(bet)
        val type = bet.getGameType()
        // The returned Result2 decides the path: on success a grid is built, and on anything else
        // the whole result is wrapped as the error value.
        val gridSelection = getDrawSelectionUseCase.getDrawSelection(type)
        return when (gridSelection) {
            is Result2.Success -> {
                val twoGrids = gridSelection.value.splitNumbers()
                val newGrid = createBetGridGameUseCase.buildGrid(
                    gameType = bet.getGameType(),
                    classicNumbers = twoGrids.classicNumbers,
                    specialNumbers = twoGrids.specialNumbers,
                    creationType = creationType
                )
                // withUpdatedCodes runs on the list that already holds the new grid, and
                // recalculateAmount runs last, so the amount counts that grid.
                Result2.Success(bet.withGrids(bet.grids + newGrid).withUpdatedCodes().recalculateAmount())
            }
            else -> Result2.Error(gridSelection)
        }
    }

    /**
     * Passes the grid list through withoutGridAt with the index, then updates codes and the amount
     * on the result.
     */
    fun selectGridOnly(
        bet: Bet,
        gridIndex: Int,
    ): Bet =
        bet.withGrids(bet.grids.withoutGridAt(gridIndex)).withUpdatedCodes().recalculateAmount()

    suspend fun onRefreshFlash(
        bet: Bet,
        gridIndex: Int,
        creationType: BetOrigin
    ): Result2<Bet, Any> {
        val type = bet.getGameType()
        // gridIndex must be a valid index, because List.get throws IndexOutOfBoundsException
        // otherwise; the new numbers are asked for at the old grid's sizes.
        val maxItems = bet.grids[gridIndex].numbers.size
        // A null from extractNumbers counts as zero special numbers to generate.
        val itemsToGeneratePerWagerItem = bet.grids[gridIndex].extractNumbers()?.size ?: 0
        val quickPlayNumbers = getDrawSelectionUseCase.getDrawSelectionForGrid(
            type = type,
            gridSize = maxItems,
            specialSize = itemsToGeneratePerWagerItem
        )
        return when (quickPlayNumbers) {
            is Result2.Success -> {
                val twoGrids = quickPlayNumbers.value.splitNumbers()
                // The stake and the option state come from the grid being replaced, so a refresh
                // changes only its numbers.
                val grid = createBetGridGameUseCase.buildGrid(
                    gameType = type,
                    classicNumbers = twoGrids.classicNumbers,
                    specialNumbers = twoGrids.specialNumbers,
                    stake = bet.grids[gridIndex].stake,
                    creationType = creationType,
                    option = bet.grids[gridIndex].isOptionSelected()
                )
                // Only the grid at gridIndex is swapped; codes and amount are left as they were.
                Result2.Success((bet.withGrids(bet.grids.withGridAt(gridIndex, grid))))
            }
            else -> Result2.Error(quickPlayNumbers)
        }
    }

    fun selectHour(bet: Bet, selectedHour: Int): Bet =
        when (bet) {
            is BetCrescendo -> {
                // Inside a ByHour subscription, only hours equal to selectedHour end up enabled in
                // every period; with hours 8, 9 and 10 and selectedHour 9, only 9 stays enabled.
                val newPeriods =
                    (bet.subscription as? BetSubscription.ByHour)?.periods?.mapValues { (_, hours) ->
                        hours.map { hour -> hour.copy(isEnabled = hour.value == selectedHour)
                        }
                    } ?: emptyMap()
                // If the subscription is not ByHour, the cast gives null and the original
                // subscription is kept, so the empty map above is never stored.
                bet.copy(
                    subscription = (bet.subscription as? BetSubscription.ByHour)?.copy(periods = newPeriods)
                        ?: bet.subscription
                )
            }
            else -> bet
        }

    fun selectAllHours(bet: Bet,): Bet =
        when (bet) {
            is BetCrescendo -> {
                val subscription = bet.subscription
                // Every hour in every period is enabled and has its isSelected flag cleared.
                val newPeriods: Map<Int, List<Period.Hour>> =
                    subscription.periods.mapValues { (_, hours) ->
                        hours.map { hour ->
                            hour.copy(isEnabled = true ,isSelected= false)
                        }
                    }
                bet.copy(subscription = subscription.copy(periods = newPeriods))
            }
            else -> bet
        }

    fun toggleHour(bet: Bet, selectedHour: Int): Bet {
        if (bet !is BetCrescendo) return bet

        val currentPeriods = bet.subscription.periods
        // This is true only if every period has an enabled hour with this value, and it is also
        // true when there are no periods. For example, hour 9 enabled in both of two periods
        // disables both 9s. If it is enabled in only one period, both are enabled.
        val allEnabled = currentPeriods.values.all { it.any { hour -> hour.value == selectedHour && hour.isEnabled } }
        val newPeriods = currentPeriods.mapValues { (_, hours) ->
            hours.map { hour ->
                if (hour.value == selectedHour) {
                    // All hours with this value get the same new state, the opposite of
                    // allEnabled.
                    hour.copy(isEnabled = !allEnabled)
                } else {
                    hour
                }
            }
        }

        return bet.copy(subscription = bet.subscription.copy(periods = newPeriods))

    }

    /**
     * With no grids and a stake given, an empty manual grid is built with that stake,
     * then its option is toggled. Otherwise the option is toggled on the existing
     * grid at gridIndex.
     */
    fun addGrid(bet: Bet, gridIndex: Int, isFromEdition: Boolean = false, selectedStake: Long? = null): Bet =
        if (gridIndex == 0 && bet.grids.isEmpty() && selectedStake != null)
            bet.withGrids(
                listOf(
                    createBetGridGameUseCase.buildGrid(
                        gameType = bet.getGameType(),
                        classicNumbers = emptyList(),
                        specialNumbers = emptyList(),
                        stake = selectedStake,
                        creationType = BetOrigin.MANUAL
                    )
                ).toggleOptionAt(gridIndex)
            ).recalculateAmount(isFromEdition)
        else bet.withGrids(bet.grids.toggleOptionAt(gridIndex)).recalculateAmount(isFromEdition)


    /**
     * Applies the stake choice at indexAmount to game indexGame, then recalculates with the same
     * isFromEdition flag.
     */
    fun updateAmount(bet: Bet, indexGame : Int, indexAmount : Int, isFromEdition: Boolean= false) : Bet = bet.applyStakeSelection(indexGame, indexAmount).recalculateAmount(isFromEdition)

    /**
     * Calls toggleJoker with indexGame and then recalculates the amount.
     */
    fun removeGrid(bet: Bet, indexGame: Int, isFromEdition: Boolean = false) : Bet = bet.toggleJoker(indexGame).recalculateAmount(isFromEdition)

}
