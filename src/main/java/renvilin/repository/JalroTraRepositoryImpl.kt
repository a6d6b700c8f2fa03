/*
 * Implements AuthRepository by delegating to a JalroTraRenviLinDataSource and supplying
 * device-specific values: the device model string as a label, and UUIDs from CacheHandle as
 * identifiers. Enrollment sends fixed key parameters and reshapes its Result2 outcome. The prompt
 * request sends the same fixed algorithm, key-size and security-level strings. buildUserRequest
 * starts initRenviLin only when a session cookie, a user id and a usable base URL are all present.
 * Most other methods pass straight through to the data source.
 */
package renvilin.repository

import app.auth.AuthRepository
import app.cache.CacheHandle
import app.renvilin.jalrotra.JalroTraRenviLinDataSource
import app.storage2.CookieKey
import app.storage2.CookieRepository
import bet.detail.model.Result2
import crypto.enrollment.DeviceInfo
import crypto.enrollment.EnrollmentFailure
import crypto.enrollment.HeaderText
import crypto.enrollment.IdentityRecord
import crypto.enrollment.KeyParameters
import crypto.enrollment.PromptResponse
import java.security.KeyPair

internal class JalroTraRepositoryImpl(
    private val dataSource: JalroTraRenviLinDataSource,
    private val cookieDataSource: CookieRepository,
    private val uuidUtils: CacheHandle,
    private val deviceModel: String
) : AuthRepository {
    override suspend fun enrollDevice(
        tokenValidityDuration: Int,
    ): Result2<IdentityRecord, Any> {
        // generateUuid is called twice here, once for the device id and once for the key label.
        val result =
            dataSource.enrollDevice(
                label = deviceModel,
                originalDeviceId = uuidUtils.generateUuid(),
                params = KeyParameters(
                    algorithm = "EC", keysSize = "KS256", label = uuidUtils.generateUuid(),
                    minSecurityLevel = "NONE", validityDuration = tokenValidityDuration
                )
            )

        // Any Result2 that is neither Error nor Success is also reported as EnrollmentError.
        return when (result) {
            is Result2.Error -> {
                // report the label conflict with this device's model
                if (result.error is EnrollmentFailure.LabelAlreadyExistsError) {
                    result.copy(error = EnrollmentFailure.LabelAlreadyExistsError(deviceModel))
                } else {
                    result
                }
            }
            is Result2.Success -> {
                // A success carrying a null value becomes EnrollmentError, so callers only see
                // Success with a non-null IdentityRecord.
                result.value?.let {
                    Result2.Success(it)
                } ?: run {
                    Result2.Error(EnrollmentFailure.EnrollmentError)
                }
            }
            else -> Result2.Error(
                EnrollmentFailure.EnrollmentError
            )
        }
    }

    /**
     * Identity requests run exactly the same enrollment call.
     */
    override suspend fun requestIdentity(tokenValidityDuration: Int): Result2<IdentityRecord, Any> =
        enrollDevice(tokenValidityDuration)

    override suspend fun registerDevice(deviceId: String): Result2<Unit, Any> {
        return dataSource.revokeDevice(deviceId)
    }

    override suspend fun fetchRetailers(): Result2<Array<DeviceInfo>, Any> {
        return dataSource.getDevices()
    }

    override suspend fun generateKeyPair(): Result2<KeyPair, Any> {
        return dataSource.getGeneratedKeys()
    }

    /**
     * Each call returns whatever generateUuid yields at that moment.
     */
    override fun getDeviceId(): String {
        return uuidUtils.generateUuid()
    }

    override suspend fun requestPrompt(
        promptConfig: HeaderText,
        tokenValidityDuration: Int
    ): Result2<PromptResponse, Any> {
        val algorithm = "EC"
        val dataInputMode = "KS256"
        val securityLevel = "NONE"
        // tokenValidityDuration is sent twice, as both validityDuration and tokenValidity.
        return dataSource.getSignature(
            algorithm = algorithm,
            keySize = dataInputMode,
            minSecurityLevel = securityLevel,
            label = deviceModel,
            validityDuration = tokenValidityDuration,
            promptConfig = promptConfig,
            tokenValidity = tokenValidityDuration
        )
    }

    override fun buildUserRequest(
        userId: String?,
        urlDomain: String,
        baseUrl: String
    ): Result2<Unit, Any> {
        // A missing OAD_SID cookie for the domain fails with InitError before userId or baseUrl is
        // looked at.
        val value = cookieDataSource.getKeyValue(urlDomain, CookieKey.OAD_SID) ?: return Result2.Error(
            EnrollmentFailure.InitError
        )
        // A null userId is rejected before baseUrl is checked, so both failures give the same
        // InitError.
        return when {
            userId == null -> Result2.Error(EnrollmentFailure.InitError)
            // "about:blank" is an empty page with no real URL, so only a non-blank baseUrl reaches
            // initRenviLin.
            baseUrl != "about:blank" -> dataSource.initRenviLin(value, userId, baseUrl)
            else -> Result2.Error(EnrollmentFailure.InitError)
        }
    }

    /**
     * Returns the data source's onboarding-pending flag unchanged.
     */
    override fun isEnrolled(): Boolean {
        return dataSource.isOnboardingPending()
    }

    /**
     * Clearing here consists only of marking onboarding done in the data source.
     */
    override fun clearCache() {
        dataSource.markOnboardingDone()
    }
}
