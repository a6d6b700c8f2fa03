package app.betting.mapper

import app.betting.model.GameType
import app.home.ext.mapToGameType
import banner2.GameType as BannerGameType

/**
 * The game of a banner tile as the betting screens name it: the betting game of the same name.
 */
fun BannerGameType.toGameType(): GameType = mapToGameType()
