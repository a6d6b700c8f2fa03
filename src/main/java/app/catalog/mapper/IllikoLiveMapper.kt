/*
 * Copies the domain and server of an IllikoLive, by name, into a new KNIllikolive.
 */
package app.catalog.mapper

import app.betting.model.IllikoLive
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIllikolive

class IllikoLiveMapper {

    fun mapIllikoLive(illikoLive: IllikoLive) =
        KNIllikolive(
            domain = illikoLive.domain,
            server = illikoLive.server,
        )
}
