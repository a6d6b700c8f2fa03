/*
 * Formats an amount as currency text and wraps it in a stake UI model.
 */
package app.home.mapper

import app.banner.StakeUIModel
import app.ext2.toTextColorValue
import app.util5.formatCurrency

class StakeModelMapper {
    fun toStake(amount: Long) =
        StakeUIModel(amount.formatCurrency().toTextColorValue())
}
