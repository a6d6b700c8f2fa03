/*
 * Wraps calls to the injected renviLin SDK wrapper and turns each outcome into a Result, so
 * callers get Success or an Error carrying an EnrollmentFailure instead of an exception.
 * Enrollment, device listing and signature responses pass through the injected mappers on the way
 * out, and every caught exception is logged under LOG_TAG before being mapped. Onboarding state is
 * a single boolean in the injected SharedPreferences: isOnboardingPending reads it, and
 * markOnboardingDone clears it.
 */
package app.renvilin.jalrotra

import android.content.Context
import android.content.SharedPreferences
import com.fenrario.renvilin.models.Algorithm
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.KeysSize
import com.fenrario.renvilin.models.SecurityLevel
import com.fenrario.renvilin.models.exceptions.EnrollmentException
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.exceptions.JwtException
import com.fenrario.renvilin.models.exceptions.KeyPairCreationException
import com.fenrario.renvilin.models.exceptions.LabelAlreadyExistsException
import com.fenrario.renvilin.models.exceptions.MaximumDevicesReachedException
import com.fenrario.renvilin.models.exceptions.MissingIdentityException
import com.fenrario.renvilin.models.exceptions.MissingKeyException
import crypto.enrollment.DeviceInfo
import crypto.enrollment.EnrollmentFailure
import crypto.enrollment.IdentityRecord
import crypto.enrollment.KeyParameters
import crypto.enrollment.HeaderText
import crypto.enrollment.PromptResponse
import datamapper.EnrollDeviceMapper
import datamapper.GetDevicesMapper
import datamapper.SignatureLoginLessMapper
import java.security.KeyPair
import logging.AppLogger
import renvilin.mapper.toCryptoOptions
import renvilin.mapper.toPromptConfig
import bet.detail.model.Result2 as Result

class JalroTraRenviLinDataSource(
    private val context: Context,
    private val signatureRenviLinMapper: SignatureLoginLessMapper,
    private val enrollDeviceMapper: EnrollDeviceMapper,
    private val getDevicesMapper: GetDevicesMapper,
    private val renviLin: WrapperRenviLinSdk,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Converts params with toCryptoOptions before enrolling; a null device from the SDK is
     * reported as Success(null) rather than as an error, so callers must handle a null record.
     */
    suspend fun enrollDevice(
        label: String,
        originalDeviceId: String,
        params: KeyParameters
    ): Result<IdentityRecord?, Any> {
        try {
            val device =
                renviLin.enrollDevice(
                    context,
                    label,
                    originalDeviceId,
                    params.toCryptoOptions()
                )

            val identityRecord =
                if (device != null) {
                    enrollDeviceMapper.map(device.id, device.label, device.originalDeviceId)
                } else {
                    null
                }
            // Only reached when no exception was thrown; the catch clauses below are tried top to
            // bottom, so the specific SDK exceptions win over the final generic Exception clause.
            return Result.Success(identityRecord)
        } catch (exception: KeyPairCreationException) {
            AppLogger.tag(LOG_TAG).d("enrollDevice $exception")
            return Result.Error(error = EnrollmentFailure.KeyPairCreationError)
        } catch (exception: EnrollmentException) {
            AppLogger.tag(LOG_TAG).d("enrollDevice $exception")
            return Result.Error(error = EnrollmentFailure.EnrollmentError)
        } catch (exception: LabelAlreadyExistsException) {
            AppLogger.d("JalroTraRenviLinDataSource - enrollDevice $exception")
            // A label clash without a message cannot populate LabelAlreadyExistsError, so it falls
            // back to the generic ExceptionError; otherwise the message text is carried to the
            // caller.
            return when (exception.message) {
                null -> {
                    Result.Error(error = EnrollmentFailure.ExceptionError)
                }
                else -> {
                    Result.Error(error = EnrollmentFailure.LabelAlreadyExistsError(exception.message!!))
                }
            }
        } catch (exception: MaximumDevicesReachedException) {
            AppLogger.tag(LOG_TAG).d("enrollDevice $exception")
            return Result.Error(error = EnrollmentFailure.MaximumDevicesReachedError)
        } catch (exception: Exception) {
            // Any other failure, including ones from toCryptoOptions or the mapper, ends here as
            // ExceptionError.
            AppLogger.tag(LOG_TAG).d("enrollDevice $exception")
            return Result.Error(error = EnrollmentFailure.ExceptionError)
        }
    }

    /**
     * FetchException becomes FetchError; anything else, including a mapper failure, becomes
     * ExceptionError.
     */
    suspend fun getDevices(): Result<Array<DeviceInfo>, Any> {
        return try {
            Result.Success(getDevicesMapper.map(renviLin.fetchDevices()))
        } catch (exception: FetchException) {
            AppLogger.tag(LOG_TAG).d("getDevices $exception")
            return Result.Error(error = EnrollmentFailure.FetchError)
        } catch (exception: Exception) {
            AppLogger.tag(LOG_TAG).d("getDevices $exception")
            return Result.Error(error = EnrollmentFailure.ExceptionError)
        }
    }

    /**
     * Not suspending, unlike the network-facing calls; any exception from getKeyPair is collapsed
     * into ExceptionError.
     */
    fun getGeneratedKeys(): Result<KeyPair, Any> {
        return try {
            Result.Success(renviLin.getKeyPair())
        } catch (exception: Exception) {
            AppLogger.tag(LOG_TAG).d("getGeneratedKeys $exception")
            return Result.Error(error = EnrollmentFailure.ExceptionError)
        }
    }

    /**
     * Defaults to true, so a device that has never stored the flag reports onboarding as still
     * pending until markOnboardingDone writes false.
     */
    fun isOnboardingPending(): Boolean = sharedPreferences.getBoolean(
        JALROTRA_ONBOARDING_SHARED_PREF_KEY,
        true
    )

    suspend fun getSignature(
        algorithm: String,
        keySize: String,
        minSecurityLevel: String,
        label: String,
        validityDuration: Int,
        promptConfig: HeaderText,
        tokenValidity: Int
    ): Result<PromptResponse, Any> {
        // The three string arguments are resolved with enum valueOf, which is case-sensitive; a
        // name with no exactly matching constant throws IllegalArgumentException here, and it
        // falls through to the generic clause as ExceptionError.
        return try {
            val cryptoOptions = CryptoOptions(
                label = label,
                algorithm = Algorithm.valueOf(algorithm),
                keysSize = KeysSize.valueOf(keySize),
                minSecurityLevel = SecurityLevel.valueOf(minSecurityLevel),
                validityDuration = validityDuration
            )
            // The SDK response is mapped into the app model only on success; a mapper exception is
            // also caught below.
            Result.Success(
                signatureRenviLinMapper.map(
                    renviLin.getSignature(
                        context = context,
                        promptConfig = promptConfig.toPromptConfig(),
                        tokenValidity = tokenValidity,
                        params = cryptoOptions
                    )
                )
            )
        } catch (exception: MissingKeyException) {
            // Missing key, missing identity and JWT failures each map to their own
            // EnrollmentFailure so callers can tell them apart.
            AppLogger.tag(LOG_TAG).d("generateSignature $exception")
            return Result.Error(error = EnrollmentFailure.MissingKeyError)
        } catch (exception: MissingIdentityException) {
            AppLogger.tag(LOG_TAG).d("generateSignature $exception")
            return Result.Error(error = EnrollmentFailure.MissingIdentityError)
        } catch (exception: JwtException) {
            AppLogger.tag(LOG_TAG).d("generateSignature $exception")
            return Result.Error(error = EnrollmentFailure.JwtError)
        } catch (exception: Exception) {
            AppLogger.tag(LOG_TAG).d("generateSignature $exception")
            return Result.Error(error = EnrollmentFailure.ExceptionError)
        }
    }

    /**
     * Every failure, whether IllegalArgumentException or any other exception, yields the same
     * InitError.
     */
    fun initRenviLin(
        sessionCookie: String,
        storageTag: String,
        baseUrl: String
    ): Result<Unit, Any> {
        return try {
            // Passes the session cookie, storage tag and base URL, plus a fixed fourth argument,
            // to the SDK in one call.
            renviLin.storeSession(sessionCookie, storageTag, baseUrl, "oad-sid")
            return Result.Success(Unit)
        } catch (exception: IllegalArgumentException) {
            AppLogger.tag(LOG_TAG).d("initRenviLin $exception")
            return Result.Error(error = EnrollmentFailure.InitError)
        } catch (exception: Exception) {
            AppLogger.d("initRenviLin $exception")
            return Result.Error(error = EnrollmentFailure.InitError)
        }
    }

    /**
     * Delegates to updateDeviceId with the given id; success carries no data, and any exception
     * becomes ExceptionError.
     */
    suspend fun revokeDevice(deviceId: String): Result<Unit, Any> {
        return try {
            renviLin.updateDeviceId(deviceId)
            Result.Success(Unit)
        } catch (exception: Exception) {
            AppLogger.tag(LOG_TAG).d("revokeDevice $exception")
            Result.Error(error = EnrollmentFailure.ExceptionError)
        }
    }

    // onboarding
    fun markOnboardingDone() {
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so a following isOnboardingPending call in the same process already sees
        // false.
        sharedPreferences.edit().putBoolean(JALROTRA_ONBOARDING_SHARED_PREF_KEY, false)
            .apply()
    }

    companion object {
        /**
         * Internal so other code in the module can read or reset the same preference key.
         */
        internal const val JALROTRA_ONBOARDING_SHARED_PREF_KEY = "JALROTRA_ONBOARDING_SHARED_PREF_KEY"
        private const val LOG_TAG = "JalroTraRenviLinDataSource"
    }
}
