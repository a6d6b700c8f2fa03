/*
 * Suspending pass-through returning the auth repository's fetchRetailers result, an array of
 * DeviceInfo or an error.
 */
package app.factory2

import app.auth.AuthRepository
import bet.detail.model.Result2
import crypto.enrollment.DeviceInfo

class GetDevicesUseCase(
    private val repository: AuthRepository,
) {

    suspend operator fun invoke(): Result2<Array<DeviceInfo>, Any> {

        return repository.fetchRetailers()
    }
}
