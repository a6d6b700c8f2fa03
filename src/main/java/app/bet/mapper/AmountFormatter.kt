/*
 * Turns amounts read from a Bet into formatted LocalizedText for display. Each public method pulls
 * one amount through an app.bet.convert extension and multiplies it by a duration when one is
 * passed. The result then goes to formatAmount, so every output shares one formatting call.
 */
package app.bet.mapper

import app.banner.LocalizedText
import app.banner.TextUIModel
import app.bet.convert.getGridsAmount
import app.bet.convert.getJokerPlusAmount
import app.bet.convert.getJokerPlusBonus
import app.bet.convert.getPacktypeValue
import app.bet.convert.getSelectedGridAmount
import app.bet.convert.getUnitAmount
import app.util.AmountFormatter as FormattedAmountUseCase
import fr.taltanix.domain.bet.data.model.bet.Bet

class AmountFormatter(
    private val getFormattedAmountUseCase: FormattedAmountUseCase
) {
    /**
     * Single formatting point; false is passed as the second argument of format2 for every amount.
     */
    private fun formatAmount(amount: Number): LocalizedText {
        return TextUIModel.DynamicString(getFormattedAmountUseCase.format2(amount, false))
    }

    fun lowerStakeAmount(bet: Bet, duration: Int): LocalizedText? {
        // Null when the bet has no selected grid amount; otherwise, for example, an amount of 2
        // with a duration of 4 is formatted as 8.
        return bet.getSelectedGridAmount()?.let { selectedGridAmount ->
            formatAmount(selectedGridAmount * duration)
        }
    }

    fun upperStakeAmount(bet: Bet, duration: Int): LocalizedText {
        return formatAmount(bet.getGridsAmount() * duration)
    }

    fun lowerPrizeAmount(bet: Bet, duration: Int): LocalizedText? {
        return bet.getJokerPlusAmount()?.let { jokerPlusAmount ->
            formatAmount(jokerPlusAmount * duration)
        }
    }

    fun upperPrizeAmount(bet: Bet, duration: Int): LocalizedText? {
        return bet.getJokerPlusBonus()?.let { jokerPlusBonus ->
            formatAmount(jokerPlusBonus * duration)
        }
    }

    fun stakeAmount(bet: Bet): LocalizedText? {
        // The pack value is converted with toLong before formatting and is not scaled by any
        // duration.
        return bet.getPacktypeValue()?.let { packtypeValue ->
           formatAmount(packtypeValue.toLong())
        }
    }

    fun displayAmount(bet: Bet, subscriptionContext: Boolean): LocalizedText {
        // In a subscription context the bet's stake is shown; otherwise its unit amount is shown.
        return formatAmount(if (subscriptionContext) bet.stake else bet.getUnitAmount())
    }
}
