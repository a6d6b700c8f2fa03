/*
 * Exposes the user LiveData as a Flow, and getUserFlow returns the same Flow as invoke.
 */
package app.session3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import user.User

class GetUserFlowUseCase(
    private val user: LiveData<User?>
) {

    operator fun invoke(): Flow<User?> = user.asFlow()

    fun getUserFlow(): Flow<User?> = invoke()
}
