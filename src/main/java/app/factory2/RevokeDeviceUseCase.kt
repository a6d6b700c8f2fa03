/*
 * revokeDevice delegates to the repository's registerDevice, passing the given id as
 * mobileDeviceId.
 */
package app.factory2

import app.auth.AuthRepository
import bet.detail.model.Result2

class RevokeDeviceUseCase(
    private val repository: AuthRepository,
) {

    suspend fun revokeDevice(deviceId: String): Result2<Unit, Any> = repository.registerDevice(
        mobileDeviceId = deviceId
    )
}
