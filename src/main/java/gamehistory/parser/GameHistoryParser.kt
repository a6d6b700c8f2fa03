/*
 * Turns a JSON string into a GameHistory by reading it with Jackson as a GameHistoryRemote and
 * converting it through the injected mapper.
 */
package gamehistory.parser

import app.gamehistory2.GameHistoryMapper
import bet.history.GameHistory
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.taltanix.tech.api.usr.gamehistory.model.GameHistoryRemote

class GameHistoryParser(
    private val mapper: GameHistoryMapper,
    private val objectMapper: ObjectMapper,
) {
    fun parse(json: String): GameHistory {
        // Jackson exceptions for malformed or mismatched JSON reach the caller.
        val remote = objectMapper.readValue(json, object : TypeReference<GameHistoryRemote>() {})
        return mapper.map(remote)
    }
}
