/*
 * Declares a Retrofit service whose one suspending POST call sends a draw selection body to a
 * caller-supplied URL and returns the decoded response.
 */
package draw.selection.service

import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionRequestRemote
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DrawSelectionApi {

    @POST
    suspend fun postSelection(
        @Url urlWithQueryParams: String,
        @Body drawSelection: DrawSelectionRequestRemote
    ): DrawSelectionResponseRemote
}
