package fr.taltanix.tech.api.aldatra.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  Date now from webservice
 */
@Keep
data class DateNowRemote(
    @JsonProperty("datetime")
    val date: String
)
