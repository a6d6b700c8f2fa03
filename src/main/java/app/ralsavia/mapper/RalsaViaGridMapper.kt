/*
 * Maps flash-code grids both ways. toGrids turns a bet's grid list into stored rows: it tags every
 * row with the flash code's external id and uses its zero-based list index as order, so the first
 * grid gets 0 and the third gets 2. The toGrid overloads go back one entity type at a time. They
 * drop the id and order, so whoever loads the rows decides the list order. Two field names change
 * between the layers: option and isOption, and chancesNumber and chancesNumbers.
 */
package app.ralsavia.mapper

import app.keno.ralsavia.GridKenoEntity
import app.melvitec.GridEdmsEntity
import app.ralsavia.GridAmigoEntity
import app.ralsavia.model.GridLotoSpecialEntity
import app.synoto.GridEumlEntity
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import grid.GridEdmsContract
import ralsavia.loto.GridLotoClassicEntity

/**
 * Maps the grids of a flash code between the bet and its stored rows, one row per grid.
 */
class RalsaViaGridMapper {

    /**
     * Each grid is stored under the flash code's external id, with its place in the list as order.
     */
    fun toGrids(externalId: String, grids: List<BetGrid>): List<GridEdmsContract> =
        grids.mapIndexed { order, grid ->
            when (grid) {
                is BetGrid.Amigo -> GridAmigoEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                )

                is BetGrid.Edms -> GridEdmsEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                    dreamNumbers = grid.dreamNumbers,
                )

                is BetGrid.Euml -> GridEumlEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                    starNumbers = grid.starNumbers,
                    option = grid.isOption,
                    optionStake = grid.optionStake,
                )

                is BetGrid.Keno -> GridKenoEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                    option = grid.isOption,
                    optionStake = grid.optionStake,
                    capped = grid.capped,
                )

                is BetGrid.Loto.Classic -> GridLotoClassicEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                    option = grid.isOption,
                    optionStake = grid.optionStake,
                    chancesNumber = grid.chancesNumbers,
                )

                is BetGrid.Loto.Special -> GridLotoSpecialEntity(
                    ralsaViaId = externalId,
                    order = order,
                    numbers = grid.numbers,
                    stake = grid.stake,
                    chancesNumber = grid.chancesNumbers,
                )

                is BetGrid.Crescendo -> throw Exception("WIP")
            }
        }

    /**
     * The overload is picked from the static type, so a row typed as GridEdmsContract must be
     * matched to its entity class first. Amigo keeps only numbers and stake.
     */
    fun toGrid(grid: GridAmigoEntity): BetGrid.Amigo =
        BetGrid.Amigo(
            numbers = grid.numbers,
            stake = grid.stake,
        )

    /**
     * Adds the dream numbers to numbers and stake.
     */
    fun toGrid(grid: GridEdmsEntity): BetGrid.Edms =
        BetGrid.Edms(
            numbers = grid.numbers,
            stake = grid.stake,
            dreamNumbers = grid.dreamNumbers,
        )

    /**
     * Stored option becomes isOption. The star numbers and the option stake come back as stored.
     */
    fun toGrid(grid: GridEumlEntity): BetGrid.Euml =
        BetGrid.Euml(
            numbers = grid.numbers,
            stake = grid.stake,
            starNumbers = grid.starNumbers,
            isOption = grid.option,
            optionStake = grid.optionStake,
        )

    /**
     * Brings back option, optionStake and capped.
     */
    fun toGrid(grid: GridKenoEntity): BetGrid.Keno =
        BetGrid.Keno(
            numbers = grid.numbers,
            stake = grid.stake,
            isOption = grid.option,
            capped = grid.capped,
            optionStake = grid.optionStake,
        )

    /**
     * chancesNumber becomes chancesNumbers, and option becomes isOption.
     */
    fun toGrid(grid: GridLotoClassicEntity): BetGrid.Loto.Classic =
        BetGrid.Loto.Classic(
            numbers = grid.numbers,
            stake = grid.stake,
            chancesNumbers = grid.chancesNumber,
            isOption = grid.option,
            optionStake = grid.optionStake,
        )

    /**
     * The special Loto grid has no option fields, only numbers, stake and chance numbers.
     */
    fun toGrid(grid: GridLotoSpecialEntity): BetGrid.Loto.Special =
        BetGrid.Loto.Special(
            numbers = grid.numbers,
            stake = grid.stake,
            chancesNumbers = grid.chancesNumber,
        )
}
