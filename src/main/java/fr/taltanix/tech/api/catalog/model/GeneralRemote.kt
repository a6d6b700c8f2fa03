package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Content of general remote configuration
 *
 * @property refreshSessionTime time between 2 refresh of the user session
 * @property timeoutGeoRestriction delay before check the geolocation
 * @property prestoTicketsUrlRegex regex that will detect a Presto tickets URL, in string format
 * @property prestoTicketsManualInputRegex regex that will got ticket information during manual input
 * @property fdjTicketsManualInputRegex regex that will got ticket information during manual input
 * @property timeoutWebview Webview timeout
 * @property timeoutCredentialValidation Credential validation timeOut
 * @property serviceClientPhoneNumber Customer service phone number
 */
@Keep
data class GeneralRemote(
    @JsonProperty("refreshSessionTime")
    val refreshSessionTime: Int? = null,
    @JsonProperty("timeoutGeoRestriction")
    val timeoutGeoRestriction: Int = 5,
    @JsonProperty("prestoTicketsUrlRegex")
    val prestoTicketsUrlRegex: String = "",
    @JsonProperty("prestoTicketsManualInputRegex")
    val prestoTicketsManualInputRegex: String = "",
    @JsonProperty("fdjTicketsManualInputRegex")
    val fdjTicketsManualInputRegex: String = "",
    @JsonProperty("timeoutWebview")
    val timeoutWebview: Int = 5,
    @JsonProperty("timeoutCredentialValidation")
    val timeoutCredentialValidation: Int = 5,
    @JsonProperty("serviceClientPhoneNumber")
    val serviceClientPhoneNumber: String = "",
    @JsonProperty("serviceDrawTVPhoneNumber")
    val serviceDrawTVPhoneNumber: String = "",
    @JsonProperty("youtubeVideoReplayUrl")
    val youtubeVideoReplayUrl: String = "",
    @JsonProperty("mailMonTicketPourParis")
    val mailMonTicketPourParis: String = "",
)
