package draw.selection.service

import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionRequestRemote
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote
import retrofit2.http.Body
import qw0.o
import qw0.y_2

interface DrawSelectionApi {

    /**
     * Suspending, so callers must invoke it from a coroutine or another suspend function.
     */
    @o
    suspend fun postSelection(
        @y_2 urlWithQueryParams: String,
        @Body drawSelection: DrawSelectionRequestRemote
    ): DrawSelectionResponseRemote
}
