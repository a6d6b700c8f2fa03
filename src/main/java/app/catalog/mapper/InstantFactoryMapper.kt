package app.catalog.mapper

import app.betting.model.GameProviderConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIF

class InstantFactoryMapper {
    /**
     * Each GameProviderConfig field goes to the KNIF field of the same name, by named arguments.
     */
    fun mapInstantFactory(instantFactory: GameProviderConfig) = KNIF(
        domain = instantFactory.domain,
        lottery = instantFactory.lottery,
        code = instantFactory.code,
        platform = instantFactory.platform,
        server = instantFactory.server,
    )
}
