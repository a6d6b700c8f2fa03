/*
 * Pairs a list of sections with an optional info message.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MySpaceRemote(
    @param:JsonProperty("sections") val sections: List<SectionRemote> = emptyList(),
    @param:JsonProperty("messageInfo") val messageInfo: MessageInfoRemote? = null
)
