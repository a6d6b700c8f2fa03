/*
 * Exposes the purse amount read once at construction from GetUserPurseAmountUseCase.
 */
package bets.history.viewmodel

import androidx.lifecycle.ViewModel
import app.session3.GetUserPurseAmountUseCase

class PurseViewModel(
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {
    val purseAmount = getUserPurseAmountUseCase.getPurseAmount()
}
