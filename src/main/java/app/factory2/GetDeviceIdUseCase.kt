/*
 * Returns the auth repository's device id as a nullable string, unchanged.
 */
package app.factory2

import app.auth.AuthRepository

class GetDeviceIdUseCase(
    private val repository: AuthRepository,
) {
    operator fun invoke(): String? = repository.getDeviceId()
}
