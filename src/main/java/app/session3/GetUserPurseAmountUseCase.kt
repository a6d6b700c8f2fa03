/*
 * Maps every user update, including null, to a display string through PurseAmountMapper and serves
 * the results as a Flow to collectors.
 */
package app.session3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.shared.PurseAmountMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import user.User

class GetUserPurseAmountUseCase(
    private val user: LiveData<User?>,
) {

    fun getPurseAmount(): Flow<String> =
        user.asFlow().map { PurseAmountMapper.map(it) }
}
