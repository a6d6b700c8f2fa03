/*
 * Turns one Joker Plus entry of a bet into display values: a numbered name, an optional option
 * text, an optional code number model and a euro amount. It uses no DI. Everything is derived from
 * the wrapped proxy and the index supplied by the caller.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.amount
import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * Class model [KNBetJokerPlusGameModel].
 */
internal class KNBetJokerPlusGameModel(
    val jokerPlus: KNBetJokerPlusProxy,
    private val index: Int
) : KNBetJokerPlusGameModelProtocol {
    
    // Implement [KNBetJokerPlusGameModelProtocol] =========================================================================================================
    
    override val name: String
        get() = "Jeu $index"
    
    /**
     * Gives the text only when option is true; false yields null, which the interface allows.
     */
    override val option: String?
        get() = jokerPlus.option.takeIf { it }?.let { "Option + ou - 1" }
    
    override val code: KNBetNumberModelProtocol?
        get() = jokerPlus.code?.let {
            // Wraps the code in a ball proxy of type CODE, copying its value and selected flag, so
            // it reuses KNBetNumberModel as grid numbers do.
            KNBetNumberModel(
                ball = KNBetBallProxy(
                    type = KNNumberTypeEnum.CODE,
                    valueStr = it.value,
                    selected = it.selected
                )
            )
        }
    
    /**
     * Formats the amount with formatDecimal(false, true) and appends a space and the euro sign.
     */
    override val amount: String
        get() = jokerPlus.amount().formatDecimal(false, true) + " €"
}
