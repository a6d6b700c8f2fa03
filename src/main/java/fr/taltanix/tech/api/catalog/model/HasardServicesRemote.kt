package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Content of hasard services
 *
 * @property welriLiaCrossSell Hasard service for draw break cross sell
 * @property confirmCrossSell Hasard service for confirm cross sell
 * @property draroLix Hasard service for bet packs
 * @property selvaVel Hasard service for variants
 * @property result Hasard service for result
 */
@Keep
data class HasardServicesRemote(
    @JsonProperty("welriLiaCrossSell")
    val welriLiaCrossSell: String? = null,
    @JsonProperty("confirmCrossSell")
    val confirmCrossSell: String? = null,
    @JsonProperty("draroLix")
    val draroLix: String? = null,
    @JsonProperty("selvaVel")
    val selvaVel: String? = null,
    @JsonProperty("postRegistration")
    val postRegistration: String? = null,
    @JsonProperty("result")
    val result: String? = null,
)
