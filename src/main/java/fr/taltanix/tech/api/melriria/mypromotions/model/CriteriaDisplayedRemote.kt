/*
 * Holds three nullable display flags; Jackson's JsonProperty maps each one from a differently
 * named certified key, so renaming these properties leaves parsing unaffected.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CriteriaDisplayedRemote(
    @JsonProperty("domiciliationCertified")
    val isDomiciliationDisplayed: Boolean?,
    @JsonProperty("identityCertified")
    val isIdentityDisplayed: Boolean?,
    @JsonProperty("ribCertified")
    val isRibDisplayed: Boolean?
)
