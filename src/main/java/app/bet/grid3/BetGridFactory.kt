/*
 * Turns a bet draft from the UI into a domain BetGrid, with toBetGrid picking a builder by game
 * kind. Every builder keeps only the selected classic numbers, in list order, as Ball values.
 * Games with a second pool treat specialNumbers the same way, and a null list becomes an empty
 * one. Option flags come from nullable checkboxes and are true only when explicitly checked.
 */
package app.bet.grid3

import app.game.model.GameKind
import fr.taltanix.domain.bet.data.model.bet.Ball
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import ui.bet.BetDraftUIModel

class BetGridFactory {

    /**
     * A null newDesignedOption or checkbox yields isOption false, so an absent option is the same
     * as an unchecked one.
     */
    private fun buildLotoClassicGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Loto.Classic(
            betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) },
            chancesBalls = betDraftUIModel.grid.specialNumbers?.filter { it.selected }?.map { Ball(it.value) } ?: emptyList(),
            isOption = betDraftUIModel.newDesignedOption?.checkbox?.checked == true
        )

    /**
     * Shared by SUPER_LOTO and GRAND_LOTO; unlike the classic grid it passes no option flag.
     */
    private fun buildLotoSpecialGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Loto.Special(
            betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) },
            chancesBalls = betDraftUIModel.grid.specialNumbers?.filter { it.selected }?.map { Ball(it.value) } ?: emptyList(),
        )

    private fun buildEdmsGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Edms(
            betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) },
            dreamBalls = betDraftUIModel.grid.specialNumbers?.filter { it.selected }?.map { Ball(it.value) } ?: emptyList(),
        )

    private fun buildEumlGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Euml(
            betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) },
            starBalls = betDraftUIModel.grid.specialNumbers?.filter { it.selected }?.map { Ball(it.value) } ?: emptyList(),
            isOption = betDraftUIModel.newDesignedOption?.checkbox?.checked == true
        )

    private fun buildAmigoGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Amigo(betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) })

    /**
     * Keno reads its flag from option, not from newDesignedOption as the Loto classic and Euml
     * builders do, so setting the other field has no effect here.
     */
    private fun buildKenoGrid(betDraftUIModel: BetDraftUIModel): BetGrid =
        BetGrid.Keno(
            betDraftUIModel.grid.classicNumbers.filter { it.selected }.map { Ball(it.value) },
            isOption = betDraftUIModel.option?.checked == true
        )

    fun toBetGrid(gridGameType: GameKind, betDraftUIModel: BetDraftUIModel): BetGrid =
        when (gridGameType) {
            GameKind.LOTO -> buildLotoClassicGrid(betDraftUIModel)
            GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> buildLotoSpecialGrid(betDraftUIModel)
            GameKind.EDMS -> buildEdmsGrid(betDraftUIModel)
            GameKind.EUML -> buildEumlGrid(betDraftUIModel)
            GameKind.KENO -> buildKenoGrid(betDraftUIModel)
            GameKind.AMIGO -> buildAmigoGrid(betDraftUIModel)
            GameKind.CRESCENDO -> throw Exception("WIP")
        }
}
