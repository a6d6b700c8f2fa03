package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for collector services
 * @property transactions service for transactions
 * */

@Keep
data class CollectorServicesRemote(
    @JsonProperty("transactions") val transactions: String? = null,
)
