package mapper

import app.bet.convert.toGameType
import app.betting.model.GameType

/**
 * The upper-case name of the bet type of a game, e.g. "SUPER_LOTO"; null for games without a bet
 * type (BINGO, ILLIKO, ...).
 */
fun mapGameTypeToGameUpperCaseName(gameType: GameType): String? = gameType.toGameType()?.name
