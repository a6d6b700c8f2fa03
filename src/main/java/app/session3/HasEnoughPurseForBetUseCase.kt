/*
 * Checks whether the current user's wallet balance covers a bet amount.
 */
package app.session3

import androidx.lifecycle.LiveData
import user.User

class HasEnoughPurseForBetUseCase(
    private val user: LiveData<User?>,
) {

    operator fun invoke(betAmount: Long): Boolean {
        val purse = user.value?.wallet?.balance
        // No user or balance counts as not enough, and an equal amount passes: balance 500 and bet
        // 500 gives true.
        return purse != null && purse >= betAmount
    }
}
