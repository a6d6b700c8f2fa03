package app.factory2

import app.auth.AuthRepository
import app.ticket2.isMissing
import bet.detail.model.Result
import crypto.enrollment.EnrollmentFailure
import java.security.KeyPair
import timber.log.Timber

class GetGeneratedKeysUseCase(
    private val repository: AuthRepository,
) {

    suspend operator fun invoke(): Result<KeyPair, Any> {

        // A Success holding missing keys becomes MissingKeys, so callers only need to check for
        // Success.
        val generatedKeys = repository.generateKeyPair()

        return when (generatedKeys) {

            is Result.Success ->
                when (generatedKeys.value.isMissing()) {
                    // ProcessEnrollmentUseCase treats any non-success here as a reason to revoke
                    // and re-enroll.
                    true -> {
                        Timber
                            .tag("GetGeneratedKeysUseCase")
                            .d("Les clés générées sont manquantes")

                        Result.Error(EnrollmentFailure.MissingKeys)
                    }

                    else -> Result.Success(generatedKeys.value)
                }

            is Result.Error -> {
                // Repository errors are returned unchanged, keeping their original error value.
                Timber.tag("GetGeneratedKeysUseCase").d("Erreur lors de la récupération des clés : ${generatedKeys.error}")
                generatedKeys
            }

            else -> {
                // Any other Result subtype maps to ErrorGetKeys.
                Timber
                    .tag("GetGeneratedKeysUseCase")
                    .d("Erreur inconnue lors de la récupération des clés")

                Result.Error(EnrollmentFailure.ErrorGetKeys)
            }
        }
    }
}
