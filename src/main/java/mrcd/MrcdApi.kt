/*
 * Declares one Retrofit call that fetches a receipt as MRCDRemote, with query and Date header
 * values the caller supplies.
 */
package mrcd

import fr.taltanix.tech.api.mrcd.receipt.model.remote.MRCDRemote
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface MrcdApi {

    @GET
    suspend fun fetchReceipt(
        @Url url: String,
        @Query("npdjs") npdjs: String,
        @Query("token") token: String,
        @Header("Date") date: String,
    ): MRCDRemote
}
