/*
 * Exposes the user's purse amount, read once from the use case when the view model is created.
 */
package app.simulation.state

import androidx.lifecycle.ViewModel
import app.session3.GetUserPurseAmountUseCase

class PurseAmountViewModel(
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel() {
    val amount = getUserPurseAmountUseCase.getPurseAmount()
}
