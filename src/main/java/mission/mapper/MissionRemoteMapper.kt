/*
 * Maps a remote mission config onto ConfigMission, copying every field unchanged except uriMobile,
 * where each literal ${fdj_domain} placeholder becomes the catalog's domain.
 */
package mission.mapper

import app.catalog.CatalogRepository
import app.config2.ConfigMission
import fr.taltanix.tech.api.service.hasard.config.melriria.model.ConfigMissionRemote

class MissionRemoteMapper(private val catalogRepository: CatalogRepository) {

    /**
     * The domain is read from catalogRepository on each call, so the mapping uses the catalog's
     * current value.
     */
    fun toActivationModel(remote: ConfigMissionRemote): ConfigMission {
        return ConfigMission(
            code = remote.code,
            urlWeb = remote.urlWeb,
            uriMobile = remote.uriMobile.replace(
                "\${fdj_domain}",
                catalogRepository.catalog.url.domain
            ),
            codeMission = remote.codeMission,
            shouldActivate = remote.shouldActivate,
        )
    }

    companion object
}
