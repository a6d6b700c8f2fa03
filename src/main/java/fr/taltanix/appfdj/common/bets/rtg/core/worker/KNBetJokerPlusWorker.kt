/*
 * Computes amounts for Joker+ entries and applies the toggles a player makes on them. Each toggle
 * returns a new copy of the bet in which only the targeted joker is changed. Amounts come from
 * selected stakes only and are doubled when a joker's option flag is set. toggleJokerPlus,
 * toggleStake and toggleOption find the joker by id and rely on the member helpers select,
 * resetStake, reset and toggleOption for the change to that joker.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.reset
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleSelect
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.unselect

class KNBetJokerPlusWorker : KNBetJokerPlusWorkerProtocol {

    override fun getTotalAmount(jokers: List<KNBetJokerPlusProxy>): Int {
        return jokers.sumOf { getAmount(it) }
    }

    override fun activated(jokers: List<KNBetJokerPlusProxy>) = jokers.any { it.selected }

    /**
     * Not part of the protocol; toggleOption uses it to check that the given joker id is both
     * present and selected.
     */
    fun activated(id: Byte, jokers: List<KNBetJokerPlusProxy>) = jokers.any { it.selected && it.id == id }

    fun getAmount(joker: KNBetJokerPlusProxy) =
        if (joker.selected) {
            // Example: selected stakes of 2 and 3 give 5, or 10 with the option on; an unselected
            // joker counts 0 whatever its stakes.
            val amount = joker.stakes.filter { it.selected }.sumOf { it.amount.toInt() }
            if (joker.option) {
                amount * 2
            } else {
                amount
            }
        } else 0

    override fun getJokerPlus(bet: KNBetProxy) = bet.jokerPlus.filter { it.selected }

    override fun getStakeAmount(joker: KNBetJokerPlusProxy): Short =
        if (joker.selected) {
            // Same sum as getAmount but without the option doubling.
            joker.stakes.filter { it.selected }.sumOf { it.amount.toInt() }.toShort()
        } else 0

    override fun toggleJokerPlus(
        bet: KNBetProxy,
        id: Byte
    ) = bet.copy(
        jokerPlus = bet.jokerPlus.map {
            when {
                it.id == id && it.selected -> reset(it)
                // Toggling on goes through resetStake. Toggling off goes through reset, which
                // clears the flags and resets the stakes.
                it.id == id && it.selected.not() -> {
                    resetStake(it)
                }

                else -> it
            }
        }
    )

    override fun toggleStake(
        bet: KNBetProxy,
        jokerId: Byte,
        stakeId: Byte
    ) = bet.copy(
        jokerPlus = bet.jokerPlus.map { jokerPlus ->
            when {
                jokerPlus.id != jokerId -> {
                    jokerPlus
                }

                else -> {
                    // Only the tapped stake can stay selected because all the others are
                    // unselected, so at most one stake per joker is active. Tapping the already
                    // selected stake leaves none selected, and the joker is then reset instead of
                    // selected.
                    val appliedStakes = jokerPlus.stakes.map { if (it.id == stakeId) it.toggleSelect() else it.unselect() }
                    when {
                        appliedStakes.any { it.selected } -> select(
                            jokerPlus.copy(
                                stakes = appliedStakes
                            )
                        )
                        else -> reset(jokerPlus)
                    }
                }

            }
        }
    )

    override fun toggleOption(
        bet: KNBetProxy,
        id: Byte
    ) =  when {
        // The option can change only on a joker that is already selected; otherwise the bet comes
        // back unchanged.
        this.activated(id, bet.jokerPlus) -> bet.copy(
            jokerPlus = bet.jokerPlus.map {
                when {
                    it.id == id -> this.toggleOption(it)
                    else -> it
                }
            }
        )
        else -> bet
    }

    fun select(joker: KNBetJokerPlusProxy) =  joker.copy(
        selected = true
    )

    fun toggleOption(joker: KNBetJokerPlusProxy) = joker.copy(
        option = joker.option.not()
    )

    // Selects the joker with its stake of id 0 selected
    fun resetStake(joker: KNBetJokerPlusProxy) = select(
        joker.copy(
            stakes = joker.stakes.map {
                when {
                    it.id.toInt() == 0 -> it.select()
                    else -> it
                }
            }
        )
    )

    /**
     * Uses positional copy arguments, so the meaning of these literals follows the parameter order
     * of KNBetJokerPlusProxy's constructor; reordering that class changes what they set.
     */
    fun reset(joker: KNBetJokerPlusProxy) = joker.copy(
        joker.id,
        false,
        false,
        true,
        joker.stakes.reset()
    )

}
