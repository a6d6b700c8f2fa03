package navigation

import android.net.Uri

/**
 * Reads an incoming uri and opens its destination through the given routing.
 */
interface DeeplinkInteractor {
    fun handle(uri: Uri?, routing: DeeplinkRouting)

    /**
     * Whether this uri is one the interactor takes over itself.
     */
    fun canHandle(uri: Uri?): Boolean
}
