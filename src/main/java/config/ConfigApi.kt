/*
 * Retrofit interface for suspend GETs of pack-type and bet-config data; callers pass the full URL
 * through @Url.
 */
package config

import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import fr.taltanix.tech.api.draw.offer.model.remote.PacktypeRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
    @GET
    suspend fun fetchPacktype(@Url url: String): PacktypeRemote

    @GET
    suspend fun fetchBetConfig(@Url url: String): BetConfigRemote
}
