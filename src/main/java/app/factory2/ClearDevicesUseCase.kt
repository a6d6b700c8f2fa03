/*
 * Exposes clearDevices, which simply delegates to the auth repository's clearCache.
 */
package app.factory2

import app.auth.AuthRepository

class ClearDevicesUseCase(
    private val repository: AuthRepository,
) {
    fun clearDevices() = repository.clearCache()
}
