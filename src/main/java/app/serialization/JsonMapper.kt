/*
 * Hands a JSON string to the parser and returns its GameHistory, or null, unchanged.
 */
package app.serialization

import app.json.JsonParser2
import bet.history.GameHistory

class JsonMapper(private val repository: JsonParser2) {

    fun parse(json: String): GameHistory? {
        val history: GameHistory? = repository.parse(json)
        return history
    }
}
