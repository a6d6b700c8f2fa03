/*
 * Wires a GameHistoryParser into a BiometricJsonRepository and exposes it only as a JsonParser2.
 */
package app.gamehistory

import app.biometric.data.BiometricJsonRepository
import app.json.JsonParser2
import gamehistory.parser.GameHistoryParser

internal object GameHistoryModule {

    fun createGameHistoryRepository(
        gameHistoryRemoteDataSource: GameHistoryParser,
    ): JsonParser2 {
        return BiometricJsonRepository(gameHistoryRemoteDataSource)
    }
}
