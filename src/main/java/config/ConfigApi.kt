package config

import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import fr.taltanix.tech.api.draw.offer.model.remote.PacktypeRemote
import qw0.f_2
import qw0.y_2

/**
 * Retrofit builds the implementation of this interface in ConfigModule.provideConfigApi.
 */
interface ConfigApi {
    @f_2
    suspend fun fetchPacktype(@y_2 url: String): PacktypeRemote

    @f_2
    suspend fun fetchBetConfig(@y_2 url: String): BetConfigRemote
}
