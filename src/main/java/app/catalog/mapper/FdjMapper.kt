/*
 * Copies domain and media unchanged from FdjProperties into a KNFDJ.
 */
package app.catalog.mapper

import app.betting.model.FdjProperties
import fr.taltanix.appfdj.common.core.data.catalog.api.KNFDJ

class FdjMapper {
    fun toFdj(fdj: FdjProperties): KNFDJ {
        return KNFDJ(
            domain = fdj.domain,
            media = fdj.media
        )
    }
}
