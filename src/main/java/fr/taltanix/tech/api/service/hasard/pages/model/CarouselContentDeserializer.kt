/*
 * Jackson deserializer that turns one carousel JSON object into either an editorial or a game
 * content wrapper. It reads the node as a tree, writes it back to a string, picks the target class
 * from the "type" field, and re-reads the string with a shared mapper. Any exception yields null,
 * so the enclosing item keeps a null content instead of failing.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import network.NetworkModule

@Keep
object CarouselContentDeserializer : StdDeserializer<CarouselContent>(CarouselContent::class.java) {
    /**
     * Built on first use, then reused by every later call.
     */
    private val objectMapper by lazy { NetworkModule().createObjectMapper() }

    override fun deserialize(jsonParser: JsonParser?, ctxt: DeserializationContext?): CarouselContent? {
        return try {
            // Lire le nœud JSON
            val rootNode: JsonNode = objectMapper.readTree(jsonParser)
            val jsonString = objectMapper.writeValueAsString(rootNode)

            when {
                // Only the exact text vignetteEdito selects the editorial branch; a missing or
                // other type falls through to GameRemote.
                rootNode.get("type")
                    ?.asText() == "vignetteEdito" -> {
                    val editoRemote = objectMapper.readValue(jsonString, EditoRemote::class.java)
                    CarouselContent.EditoContent(editoRemote)
                }
                else -> {
                    val gameRemote = objectMapper.readValue(jsonString, GameRemote::class.java)
                    CarouselContent.GameContent(gameRemote)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
