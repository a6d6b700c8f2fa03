/*
 * Maps the betting model's GameType back to the statistics GameType, returning null for any other
 * betting game.
 */
package game.mapping2

import lottery.statistics.GameType

fun app.betting.model.GameType.toGameType(): GameType? {
    return when (this) {
        app.betting.model.GameType.LOTO -> GameType.LOTO
        app.betting.model.GameType.EURODREAMS -> GameType.EURODREAMS
        app.betting.model.GameType.EUROMILLIONS -> GameType.EUROMILLIONS
        else -> null
    }
}
