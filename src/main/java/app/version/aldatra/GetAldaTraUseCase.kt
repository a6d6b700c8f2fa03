/*
 * Decides at startup whether the app may run, returning a success holding the fetched catalog or a
 * specific unavailability reason. Checks run in a fixed order and the first failing one returns:
 * catalog fetch, OS deprecation, catalog notice, geo restriction, then remote date. Mission config
 * is synced only after every check has passed.
 */
package app.version.aldatra

import app.catalog.CatalogRepository
import app.catalog.RemoteConfig
import app.gate.AppAvailability
import bet.detail.model.Result2
import clock.CompositeRepository
import feature.FeatureToggleUseCase
import mission.SyncMissionConfigUseCase
import notice.mapping.toNotice
import app.util.SdkVersionProvider
import startup.GeoRestrictionRepository

class GetAldaTraUseCase(
    private val androidBuildProvider: SdkVersionProvider,
    private val catalogRepository: CatalogRepository,
    private val featureFlippingRepository: RemoteConfig,
    private val isGeoRestrictionEnabledUseCase: FeatureToggleUseCase,
    private val geoRestrictionRepository: GeoRestrictionRepository,
    private val dateNowRepository: CompositeRepository,
    private val syncMissionConfigUseCase: SyncMissionConfigUseCase
    )
{
    suspend operator fun invoke(ignoreCheckVersion: Boolean):AppAvailability
    {
        // récupération du catalogue
        val result = catalogRepository.fetchCatalog()
        // A pending fetch is reported as a network error, and any other non-success result counts
        // as a technical error.
        if (result is Result2.Pending) return AppAvailability.Unavailable.NetworkError
        if (result !is Result2.Success) return AppAvailability.Unavailable.TechnicalError
        val catalog = result.value

        //// Rappel : Ordre des vérifications
        // 1 - déprécation
        // 2 - notice
        // 3 - geo restiction
        // 4 - date now
        // => 5 succès

        // android version min
        val deprecatedVersion = catalog.deprecatedVersion
        val minVersionInt = deprecatedVersion?.androidMinVersion

        // android os version
        val androidVersion = androidBuildProvider.sdkVersion

        // 1 déprécation de l'application
        if(deprecatedVersion!=null && minVersionInt != null && androidVersion < minVersionInt)
        {
            // Applies only when the catalog sets both a deprecated block and a minimum SDK; e.g.
            // minimum 26 with device SDK 24 returns Deprecated, while SDK 26 passes.
            return AppAvailability.Unavailable.Deprecated(
                title = deprecatedVersion.title,
                description = deprecatedVersion.description,
                primaryButtonTitle = deprecatedVersion.primaryButtonTitle
            )
        }

        // 2 notice
        val noticeCheckVersion = catalog.checkVersion
        // Any notice in the catalog blocks startup unless the caller asked to ignore the version
        // check; its mode picks the returned value.
        if( ignoreCheckVersion.not()
         && noticeCheckVersion != null
        ) {
            return noticeCheckVersion.mode.toNotice(noticeCheckVersion.message)
        }

        // 3 geo restriction
        featureFlippingRepository.fetchConfig()
        // Remote config is fetched just above, before the toggle is read; when enabled, a false
        // geo-restriction result blocks the app.
        if (isGeoRestrictionEnabledUseCase.isEnabled()) {
            if (geoRestrictionRepository.getGeoRestriction().not()) {
                return AppAvailability.Unavailable.GeoRestricted
            }
        }

        // 4 timestamp
        val dateNowResult = dateNowRepository.getRemoteDateNow()
        // Only whether the remote date call succeeded matters; its value is not used.
        if(dateNowResult !is Result2.Success) return AppAvailability.Unavailable.TechnicalError

        // synchronisation de la config des missions
        syncMissionConfigUseCase()

        // Success
        return AppAvailability.Success(catalog)
    }
}
