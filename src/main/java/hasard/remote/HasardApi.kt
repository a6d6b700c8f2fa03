/*
 * Declares suspend Retrofit GET calls that each take their full address through @Url and decode
 * the response body into a list of remote models. HasardRemoteModule obtains an implementation
 * from Retrofit.create.
 */
package hasard.remote

import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.config.melriria.model.ConfigMissionRemote
import fr.taltanix.tech.api.service.hasard.pages.model.PagesRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface HasardApi {

        // ── Config mission ────────────────────────────────────────────────────

        @GET
        suspend fun fetchConfigMissions(
            @Url url: String,
        ): List<ConfigMissionRemote>

        /**
         * fetchGames and fetchGameList have the same signature and result type, so only the url
         * the caller passes tells them apart.
         */
        @GET
        suspend fun fetchGames(@Url url: String): List<GameRemote>

        @GET
        suspend fun fetchPages(@Url url: String): List<PagesRemote>

        @GET
        suspend fun fetchGameList(@Url url: String): List<GameRemote>

        @GET
        suspend fun fetchSlices(@Url url: String): List<SliceRemote>
    }
