/*
 * Implements the consent repository by passing each flag read and write straight to PrivacyStore.
 * The only thing it adds is the catalog lookup for the current privacy version. Apart from
 * setAtInternetEnabled, the setters change only the store's in-memory flags, so persistFlags must
 * be called afterwards to save them.
 */
package privacy

import app.catalog.CatalogRepository
import repository.ConsentRepository
import consent.ConsentAction
import consent.ConsentScreen

internal class PrivacyRepository(
    private val catalogRepository: CatalogRepository,
    private val localDataSource: PrivacyStore
) : ConsentRepository {
    override fun reportConsent(source: ConsentScreen, action: ConsentAction) =
        localDataSource.reportConsent(source, action)

    /**
     * A catalog with no privacy version yields an empty string.
     */
    override fun getCatalogId(): String =
        catalogRepository.catalog.privacyCurrentVersion.orEmpty()

    override fun persistFlags() = localDataSource.persistFlags()
    override fun setStatsAccepted(accept: Boolean) = localDataSource.setStatsAccepted(accept)
    override fun setPersonalizationAccepted(accept: Boolean) = localDataSource.setPersonalizationAccepted(accept)
    override fun setPublicityAccepted(accept: Boolean) = localDataSource.setPublicityAccepted(accept)
    override fun setAtInternetEnabled(accept: Boolean) = localDataSource.setAtInternetEnabled(accept)
    override fun setPushAccepted(accept: Boolean) = localDataSource.setPushAccepted(accept)
    override fun getPrivacyVersion(): String = localDataSource.privacyVersion
    /**
     * Stores the version the catalog currently advertises, which is an empty string when the
     * catalog has none.
     */
    override fun setPrivacyVersion() = localDataSource.setPrivacyVersion(getCatalogId())
    override fun getTrackingId(): String = localDataSource.trackingId
    override fun isTrackingReady(): Boolean = localDataSource.isTrackingReady()
    override fun isStatsAccepted(): Boolean = localDataSource.isStatsAccepted()
    override fun isPublicityAccepted(): Boolean = localDataSource.isPublicityAccepted()
    override fun isPersonalizationAccepted(): Boolean = localDataSource.isPersonalizationAccepted()
    override fun isAtInternetEnabled(): Boolean = localDataSource.isAtInternetEnabled()
    override fun isPushAccepted(): Boolean = localDataSource.isPushAccepted()
}
