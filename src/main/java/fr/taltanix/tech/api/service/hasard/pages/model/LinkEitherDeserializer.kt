/*
 * Picks the LinkEither case from the shape of the JSON node, binding arrays as Link lists and
 * anything else as one LinkContent.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import network.NetworkModule

@Keep
object LinkEitherDeserializer : StdDeserializer<LinkEither>(LinkEither::class.java) {

    /**
     * Created on first use and reused by every call on this singleton.
     */
    private val objectMapper by lazy { NetworkModule().createObjectMapper() }

    // An array payload is a list of links; an object is a single link content
    override fun deserialize(jsonParser: JsonParser, ctx: DeserializationContext): LinkEither? {
        return try {
            // A tree is read first so its shape decides the target before the re-serialized text
            // is bound; for example, [] gives LinkAsList(emptyList()).
            val node = objectMapper.readTree<JsonNode>(jsonParser)
            val json = objectMapper.writeValueAsString(node)
            if (node.isArray) {
                val value = objectMapper.readValue<List<Link>>(json, LinkListTypeReference())
                LinkEither.LinkAsList(value)
            } else {
                val value = objectMapper.readValue(json, LinkContent::class.java)
                LinkEither.LinkSingle(value)
            }
        } catch (e: Exception) {
            null
        }
    }
}
