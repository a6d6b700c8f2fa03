package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * Defines the available properties of a bet number.
 */
interface KNBetNumberModelProtocol
{
    /**
     * The value of the number to display.
     */
    val value : String

    /**
     * Whether the ball is selected.
     */
    val selected : Boolean

    /**
     * Whether the ball is disabled.
     */
    val disabled : Boolean

    /**
     * The type of number.
     */
    val type : KNNumberTypeEnum

    /**
     * The ball backing this number.
     */
    val ball : KNBetBallProxy
}
