package app.catalog.mapper

import app.betting.model.GeneralProperties
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGeneral

class GeneralMapper {
    /**
     * Copies GeneralProperties field by field into KNGeneral. geoRestrictionTimeout goes through
     * toInt() because geoReloc takes an Int.
     */
    fun mapGeneral(general: GeneralProperties) = KNGeneral(
        refreshSession = general.refreshSessionTime,
        geoReloc = general.geoRestrictionTimeout.toInt(),
        uriTicketPatternPresto = general.prestoTicketsUrlRegex,
        uriTicketManualPatternPresto = general.prestoTicketsManualInputRegex,
        uriTicketManualPatternFdj = general.fdjTicketsManualInputRegex,
        webviewTimeoutMilliseconds = general.timeoutWebview,
        credentialValidationTimeoutMilliseconds = general.timeoutCredentialValidation,
        phoneServiceClient = general.serviceClientPhoneNumber,
        phoneServiceDrawTV = general.serviceDrawTVPhoneNumber,
        youtubeVideoReplayUrl = general.youtubeVideoReplayUrl,
        mailMonTicketPourParis = general.mailMonTicketPourParis
    )
}
