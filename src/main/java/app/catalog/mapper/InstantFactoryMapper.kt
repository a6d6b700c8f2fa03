package app.catalog.mapper

import app.betting.model.GameProviderConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIF

class InstantFactoryMapper {
    /**
     * The KNIF field names differ from the GameProviderConfig fields they take, so each pairing is
     * fixed by the named arguments below.
     */
    fun mapInstantFactory(instantFactory: GameProviderConfig) = KNIF(
        clientId = instantFactory.domain,
        clientIdMobile = instantFactory.lottery,
        lotteryIf = instantFactory.code,
        eurekaLotteryId = instantFactory.platform,
        eurekaSessionId = instantFactory.server,
    )
}
