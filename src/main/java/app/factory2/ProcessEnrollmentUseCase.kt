/*
 * Enrolls this device against the server's device list: it fetches the registered devices, keeps
 * an existing registration when this device is listed and its keys check out, and otherwise
 * enrolls anew. Duplicate-label and full-quota failures are answered by revoking a cached device
 * and enrolling again. Each revocation removes an entry from the devices field first, which bounds
 * the loop through enrollDeviceWithRetry, retryEnrollOneTime and revokeDeviceToEnroll.
 */
package app.factory2

import app.ticket2.toSnapshotWithoutKeyGeneration
import bet.detail.model.Result2
import crypto.enrollment.DeviceInfo
import crypto.enrollment.EnrollmentFailure
import crypto.enrollment.IdentityRecord

class ProcessEnrollmentUseCase(
    private val enrollDeviceUseCase: EnrollCatalogDeviceUseCase,
    private val getDevicesUseCase: GetDevicesUseCase,
    private val revokeDeviceUseCase: RevokeDeviceUseCase,
    private val getIdUseCase: GetDeviceIdUseCase,
    private val getGeneratedKeysUseCase: GetGeneratedKeysUseCase,
) {

    /**
     * Only set on a successful fetch, so on the FetchError path retries see an earlier call's list
     * or null.
     */
    private var devices: MutableList<DeviceInfo>? = null

    suspend fun enroll(): Result2<IdentityRecord, Any> {
        val deviceList = getDevicesUseCase()

        return when (deviceList) {

            is Result2.Error -> when (deviceList.error) {
                is EnrollmentFailure.FetchError -> enrollDeviceWithRetry()
                else -> Result2.Error()
            }

            is Result2.Success -> {
                devices = deviceList.value?.toMutableList()
                // A hit checks keys for that registration; no hit, or no list, enrolls fresh.
                findDeviceById(devices, getIdUseCase.invoke())
                    ?.let { device -> checkKeysInsideOrRevokeToEnroll(device) }
                    ?: enrollDeviceWithRetry()

            }

            else -> Result2.Error()
        }
    }


    private suspend fun enrollDeviceWithRetry(): Result2<IdentityRecord, Any> {

        val wasEnrolled = enrollDeviceUseCase.invoke()

        return when (wasEnrolled) {
            is Result2.Error -> retryEnrollOneTime(wasEnrolled)
            else -> wasEnrolled
        }
    }


    private suspend fun checkKeysInsideOrRevokeToEnroll(deviceItemToEnroll: DeviceInfo): Result2<IdentityRecord, Any> {

        // Any key failure revokes the listed registration and re-enrolls; a failed revoke yields
        // an empty Result2.Error.
        val keyPair = getGeneratedKeysUseCase.invoke()

        return when (keyPair) {
            is Result2.Success -> Result2.Success(deviceItemToEnroll.toSnapshotWithoutKeyGeneration())
            else -> revokeDeviceToEnroll(deviceItemToEnroll.deviceId, Result2.Error())
        }
    }

    // Frees a slot by revoking a known device, then enrolls again; otherwise keeps the original error.
    private suspend fun retryEnrollOneTime(enrollError: Result2.Error<Any>): Result2<IdentityRecord, Any> =
        when (val errorEnroll = enrollError.error) {

            is EnrollmentFailure.LabelAlreadyExistsError -> {

                // The error message is taken as the conflicting label; removing the match first
                // stops it being chosen again.
                findDeviceByLabel(devices, errorEnroll.message)
                    ?.also { devices?.remove(it) }
                    ?.let { device -> revokeDeviceToEnroll(device.deviceId, enrollError) }
                    ?: enrollError
            }

            is EnrollmentFailure.MaximumDevicesReachedError -> {

                // With cache [A, B], repeated quota errors and working revokes: A, then B, is
                // revoked, then the last enrollment error returns.
                val deviceIdToRemove = devices?.firstOrNull()

                if (deviceIdToRemove != null) {
                    devices?.remove(deviceIdToRemove)
                    revokeDeviceToEnroll(
                        deviceIdToRemove.deviceId,
                        enrollError
                    )
                } else enrollError
            }

            else -> enrollError
        }

    /**
     * Success re-enters enrollDeviceWithRetry, so a new failure can revoke again; a failed revoke
     * returns the given error.
     */
    private suspend fun revokeDeviceToEnroll(
        deviceId: String,
        enrollError: Result2.Error<Any>
    ): Result2<IdentityRecord, Any> {

        val revokeDevice = revokeDeviceUseCase.revokeDevice(deviceId)

        return when (revokeDevice) {
            is Result2.Success -> enrollDeviceWithRetry()
            else -> enrollError
        }
    }

    private fun findDeviceById(candidates: List<DeviceInfo>?, deviceId: String?): DeviceInfo? {
        // A null deviceId matches an entry whose mobileDeviceId is also null.
        return candidates?.firstOrNull { item -> item.mobileDeviceId == deviceId }
    }


    private fun findDeviceByLabel(candidates: List<DeviceInfo>?, label: String): DeviceInfo? {
        return candidates?.firstOrNull { it.label == label }
    }
}
