/*
 * Retrofit interface whose suspend calls fetch one limit or a list of limits from a URL supplied
 * per call.
 */
package limits

import fr.taltanix.tech.api.usr.limits.model.remote.LimitRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface LimitService {
    @GET
    suspend fun fetchLimit(@Url url: String?): LimitRemote

    @GET
    suspend fun fetchLimits(@Url url: String?): MutableList<LimitRemote>
}
