/*
 * Reports enrollment state by asking the auth repository's isEnrolled directly.
 */
package app.factory2

import app.auth.AuthRepository

class EnrollmentStatusUseCase(
    private val repository: AuthRepository,
) {
    fun isEnrolled(): Boolean = repository.isEnrolled()
}
