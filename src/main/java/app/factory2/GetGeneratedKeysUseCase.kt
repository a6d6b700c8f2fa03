/*
 * Requests a key pair from the auth repository and maps the outcome into a Result2 of KeyPair,
 * logging each failure at debug level under one tag. A success whose pair reports hasMissingKey
 * becomes MissingKeys, a repository error passes through unchanged, and any other Result2 variant
 * becomes ErrorGetKeys.
 */
package app.factory2

import app.auth.AuthRepository
import app.ticket2.hasMissingKey
import bet.detail.model.Result2
import crypto.enrollment.EnrollmentFailure
import java.security.KeyPair
import timber.log.Timber

class GetGeneratedKeysUseCase(
    private val repository: AuthRepository,
) {

    suspend operator fun invoke(): Result2<KeyPair, Any> {

        val generatedKeys = repository.generateKeyPair()

        return when (generatedKeys) {

            is Result2.Success ->
                when (generatedKeys.value.hasMissingKey()) {
                    // A reported success is still rejected here whenever hasMissingKey is true.
                    true -> {
                        Timber
                            .tag("GetGeneratedKeysUseCase")
                            .d("Les clés générées sont manquantes")

                        Result2.Error(EnrollmentFailure.MissingKeys)
                    }

                    else -> Result2.Success(generatedKeys.value)
                }

            is Result2.Error -> {
                Timber.tag("GetGeneratedKeysUseCase").d("Erreur lors de la récupération des clés : ${generatedKeys.error}")
                // Returned as is, keeping the repository's own error value for the caller.
                generatedKeys
            }

            else -> {
                // Any other Result2 subtype maps to ErrorGetKeys.
                Timber
                    .tag("GetGeneratedKeysUseCase")
                    .d("Erreur inconnue lors de la récupération des clés")

                Result2.Error(EnrollmentFailure.ErrorGetKeys)
            }
        }
    }
}
