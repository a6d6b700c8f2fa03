/*
 * Contract for turning a JSON string into a GameHistory, or null.
 */
package app.json

import bet.history.GameHistory

interface JsonParser2 {
    fun parse(json: String): GameHistory?
}
