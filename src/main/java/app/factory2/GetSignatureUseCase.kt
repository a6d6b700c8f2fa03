/*
 * Builds a flow of enrollment signatures. Enrollment runs once when the flow is built. After a
 * successful enrollment, a countdown flow paced by the catalog's token validity duration triggers
 * one prompt request per emission, and each successful prompt becomes an EnrollmentSignature of
 * its jwt.
 */
package app.factory2

import app.auth.AuthRepository
import app.catalog.CatalogRepository
import app.util.PulseCountDownUseCase
import bet.detail.model.Result2
import crypto.enrollment.HeaderText
import enrollment.EnrollmentSignature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetSignatureUseCase(
    private val processEnrollmentUseCase: ProcessEnrollmentUseCase,
    private val catalogRepository: CatalogRepository,
    private val pulseCountDownUseCase: PulseCountDownUseCase,
    private val authRepository: AuthRepository,
) {

    /**
     * Enrolls the device, then emits a new signature at once and again each time the token
     * validity duration has elapsed. A failed enrollment gives a single error.
     */
    suspend operator fun invoke(): Flow<Result2<EnrollmentSignature, Any>> {
        // The duration is read once, before enrolling. The same value paces the countdown and is
        // passed to every prompt request.
        val tokenValidityDuration = catalogRepository.catalog.generalProperties.tokenValidityDuration
        // Any Result2 that is neither Success nor Error becomes Error(null). A failed enrollment
        // emits that single result and starts no countdown.
        return when (val enrollment = processEnrollmentUseCase.enroll()) {
            is Result2.Success -> pulseCountDownUseCase(tokenValidityDuration).map {
                // map is lazy: no prompt is requested until the flow is collected, and then one
                // request runs per countdown emission. A failed prompt is emitted as an element
                // and does not end the flow, so later emissions request again.
                when (val prompt = authRepository.requestPrompt(HeaderText(), tokenValidityDuration)) {
                    is Result2.Success -> Result2.Success(EnrollmentSignature(prompt.value.jwt))
                    is Result2.Error -> prompt
                    else -> Result2.Error(error = null)
                }
            }
            is Result2.Error -> flowOf(enrollment)
            else -> flowOf(Result2.Error(error = null))
        }
    }
}
