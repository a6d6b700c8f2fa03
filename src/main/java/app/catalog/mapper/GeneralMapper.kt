/*
 * Converts a GeneralProperties into the catalog's KNGeneral through one stateless method, renaming
 * geoRestrictionTimeout to timeoutGeoRestriction on the way.
 */
package app.catalog.mapper

import app.betting.model.GeneralProperties
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGeneral

/**
 * Has no fields, so one instance can serve every caller; each mapGeneral call returns a new
 * KNGeneral built from eleven named arguments taken from its argument.
 */
class GeneralMapper {
    /**
     * Copies GeneralProperties field by field into KNGeneral. geoRestrictionTimeout goes through
     * toInt() because timeoutGeoRestriction takes an Int.
     */
    fun mapGeneral(general: GeneralProperties) = KNGeneral(
        refreshSessionTime = general.refreshSessionTime,
        timeoutGeoRestriction = general.geoRestrictionTimeout.toInt(),
        prestoTicketsUrlRegex = general.prestoTicketsUrlRegex,
        prestoTicketsManualInputRegex = general.prestoTicketsManualInputRegex,
        fdjTicketsManualInputRegex = general.fdjTicketsManualInputRegex,
        timeoutWebview = general.timeoutWebview,
        timeoutCredentialValidation = general.timeoutCredentialValidation,
        serviceClientPhoneNumber = general.serviceClientPhoneNumber,
        serviceDrawTVPhoneNumber = general.serviceDrawTVPhoneNumber,
        youtubeVideoReplayUrl = general.youtubeVideoReplayUrl,
        mailMonTicketPourParis = general.mailMonTicketPourParis
    )
}
