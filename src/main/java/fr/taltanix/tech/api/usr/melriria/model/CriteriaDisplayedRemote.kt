package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Structure to inform the frontends the display status of the user criteria.
 * @param isDomiciliationDisplayed Whether the UI should display the status regarding the domiciliation of the player.
 * @param isIdentityDisplayed Whether the UI should display the status regarding the identity of the player.
 * @param isRibDisplayed Whether the UI should display the status regarding the payment method of the player.
 */
@Keep
internal data class CriteriaDisplayedRemote(
        @JsonProperty("domiciliationCertified") val isDomiciliationDisplayed: Boolean?,
        @JsonProperty("identityCertified") val isIdentityDisplayed: Boolean?,
        @JsonProperty("ribCertified") val isRibDisplayed: Boolean?
)
