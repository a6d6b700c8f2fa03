/*
 * Supplies the purse amount by calling GetUserPurseAmountUseCase.getPurseAmount() again on every
 * property read.
 */
package app.slices

import app.session3.GetUserPurseAmountUseCase
import kotlinx.coroutines.flow.Flow

class PurseAmountSourceImpl(
    private val getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : PurseAmountSource {
    override val purseAmount: Flow<String>
        get() = getUserPurseAmountUseCase.getPurseAmount()
}
