package app.factory2

import app.auth.AuthRepository
import app.catalog.CatalogRepository
import bet.detail.model.Result
import crypto.enrollment.IdentityRecord

class EnrollCatalogDeviceUseCase(
    private val catalogRepository: CatalogRepository,
    private val repository: AuthRepository,
) {

    /**
     * Enrollment runs refreshToken with the catalog settings code, reading the catalog on every
     * call.
     */
    suspend operator fun invoke(): Result<IdentityRecord, Any> =
        repository.refreshToken(catalogRepository.catalog().settings().code())
}
