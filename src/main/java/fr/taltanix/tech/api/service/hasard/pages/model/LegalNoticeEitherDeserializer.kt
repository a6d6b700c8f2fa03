/*
 * Picks the LegalNoticeEither case from the shape of the JSON node, then binds the node again with
 * a lazily built, shared object mapper.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import network.NetworkModule

@Keep
object LegalNoticeEitherDeserializer : StdDeserializer<LegalNoticeEither>(LegalNoticeEither::class.java) {

    /**
     * Created on first use, then reused by every call on this singleton.
     */
    private val objectMapper by lazy { NetworkModule().createObjectMapper() }

    // An array payload means there are no legal notices; an object holds them keyed by section
    override fun deserialize(jsonParser: JsonParser, ctx: DeserializationContext): LegalNoticeEither? {
        return try {
            // The tree is read first so its shape can be tested, then written back to text for
            // binding; for example, [] gives LegalNoticesEmpty(emptyList()).
            val node = objectMapper.readTree<JsonNode>(jsonParser)
            val json = objectMapper.writeValueAsString(node)
            if (node.isArray) {
                val value = objectMapper.readValue<List<String>>(json, LegalNoticesListTypeReference())
                LegalNoticeEither.LegalNoticesEmpty(value)
            } else {
                val value = objectMapper.readValue<Map<String, Map<String, LegalMentionRemote>>>(json, LegalNoticesMapTypeReference())
                LegalNoticeEither.LegalNoticesAsMap(value)
            }
        } catch (e: Exception) {
            null
        }
    }
}
