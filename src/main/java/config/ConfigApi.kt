package config

import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import fr.taltanix.tech.api.draw.offer.model.remote.PacktypeRemote
import retrofit2.http.GET
import qw0.y_2

/**
 * Retrofit builds the implementation of this interface in ConfigModule.provideConfigApi.
 */
interface ConfigApi {
    @GET
    suspend fun fetchPacktype(@y_2 url: String): PacktypeRemote

    @GET
    suspend fun fetchBetConfig(@y_2 url: String): BetConfigRemote
}
