/*
 * Adapts a GameHistoryParser to JsonParser2 by passing each JSON string to it and returning its
 * GameHistory or null unchanged.
 */
package app.biometric.data

import bet.history.GameHistory
import gamehistory.parser.GameHistoryParser
import app.json.JsonParser2

internal class BiometricJsonRepository(
    private val remoteDataSource: GameHistoryParser
) : JsonParser2 {
    override fun parse(json: String): GameHistory? {
        return remoteDataSource.parse(json)
    }
}
