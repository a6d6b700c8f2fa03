package app.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNSTO
import app.betting.model.StoConfig

class StoMapper {
    /**
     * Only config is carried over, into the domain of KNSTO.
     */
    fun toSto(sto: StoConfig): KNSTO {
        return KNSTO(
            domain = sto.config
        )
    }
}
