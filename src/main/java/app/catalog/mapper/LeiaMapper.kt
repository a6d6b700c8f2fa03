/*
 * Maps a GameProviderConfig to KNLEIA with domain, server, code and platform; its lottery field is
 * not read here.
 */
package app.catalog.mapper

import app.betting.model.GameProviderConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNLEIA

class LeiaMapper {
    fun mapLeia(leia: GameProviderConfig) = KNLEIA(
        domain = leia.domain,
        server = leia.server,
        code = leia.code,
        platform = leia.platform
    )
}
