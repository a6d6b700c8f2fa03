/*
 * Wraps a bet ball proxy as a read-only number model, reading its id, grid, selection, disabled
 * state and type once at construction and deriving the value to display.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * Model that represents a bet number contained in a bet.
 */
data class KNBetNumberModel(override val ball : KNBetBallProxy) : KNBetNumberModelProtocol
{
    private val id : Int = ball.ballId

    private val gridId : Int = ball.gridId

    // Prefers the text value and falls back to the number unless it is -1: valueStr "" with value
    // 7 gives "7", and valueStr "" with value -1 gives an empty string.
    override val value : String = when
    {
        ball.valueStr.isNotEmpty() -> ball.valueStr
        ball.value != -1 -> ball.value.toString()
        else -> ""
    }

    override val selected : Boolean = ball.selected

    override val disabled : Boolean = ball.disabled

    override val type : KNNumberTypeEnum = ball.type

}
