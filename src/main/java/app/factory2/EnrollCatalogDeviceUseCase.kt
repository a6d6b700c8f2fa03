package app.factory2

import app.auth.AuthRepository
import app.catalog.CatalogRepository
import bet.detail.model.Result2
import crypto.enrollment.IdentityRecord

class EnrollCatalogDeviceUseCase(
    private val catalogRepository: CatalogRepository,
    private val repository: AuthRepository,
) {

    /**
     * Enrollment runs with the catalog's token validity duration, reading the catalog on every
     * call.
     */
    suspend operator fun invoke(): Result2<IdentityRecord, Any> =
        repository.enrollDevice(catalogRepository.catalog.generalProperties.tokenValidityDuration)
}
