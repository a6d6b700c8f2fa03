package app.auth

import bet.detail.model.Result2
import crypto.enrollment.DeviceInfo
import crypto.enrollment.HeaderText
import crypto.enrollment.IdentityRecord
import crypto.enrollment.PromptResponse
import java.security.KeyPair

/**
 * Repository interface for authentication operations
 */
interface AuthRepository {
    /**
     * Enrolls the device, with keys valid for the given duration
     * @param tokenValidityDuration Token validity duration
     * @return Result2 with the identity of the enrolled device or an error
     */
    suspend fun enrollDevice(tokenValidityDuration: Int): Result2<IdentityRecord, Any>

    /**
     * Revokes an enrolled device
     * @param mobileDeviceId Identifier of the device to revoke
     */
    suspend fun registerDevice(mobileDeviceId: String): Result2<Unit, Any>

    /**
     * Fetches available retailers
     * @return Result2 with the array of retailers or an error
     */
    suspend fun fetchRetailers(): Result2<Array<DeviceInfo>, Any>

    /**
     * Generates a key pair
     */
    suspend fun generateKeyPair(): Result2<KeyPair, Any>

    /**
     * Synchronous and non-null, unlike the suspend calls that return Result2.
     */
    fun getDeviceId(): String

    /**
     * Builds a user request with the specified parameters
     * @param userId User identifier
     * @param urlDomain The URL domain
     * @param baseUrl The base URL
     * @return Result2 with Unit or an error
     */
    fun buildUserRequest(userId: String?, urlDomain: String, baseUrl: String): Result2<Unit, Any>

    /**
     * Requests a prompt for user authorization
     * @param promptConfig Prompt configuration
     * @param tokenValidityDuration Token validity duration
     * @return Result2 with PromptResponse or an error
     */
    suspend fun requestPrompt(promptConfig: HeaderText, tokenValidityDuration: Int): Result2<PromptResponse, Any>

    /**
     * Synchronous; with no Result2 wrapper it cannot report a failure.
     */
    fun isEnrolled(): Boolean

    /**
     * Clears cached data
     */
    fun clearCache()

    /**
     * Requests an identity record
     * @param tokenValidityDuration Token validity duration
     */
    suspend fun requestIdentity(tokenValidityDuration: Int): Result2<IdentityRecord, Any>
}
