package jalnerio

import app.stats.mapping.filterByType
import app.stats.mapping.toResultType
import app.stats.mapping.toStatsGame
import fr.taltanix.tech.api.draw.info.common.model.ResultType
import fr.taltanix.tech.api.draw.info.jalnerio.model.JalnerioDetailsRemote
import fr.taltanix.tech.api.draw.info.jalnerio.model.JalnerioRemote
import lottery.statistics.Statistic
import lottery.statistics.Statistics

/**
 * Maps the jalnerio payload to Statistics: main numbers are the primary numbers, and the game's
 * own extra ball (chance, star or dream number) the secondary ones.
 */
class RemoteMapper {

    fun map(remote: JalnerioRemote): Statistics {
        val gameType = remote.gameType.toStatsGame()
        return Statistics(
            gameType = gameType,
            beginsAt = remote.beginsAt,
            primaryNumbers = remote.results.filterByType(ResultType.MAIN_NUMBERS).map { it.toStatistic() },
            secondaryNumbers = remote.results.filterByType(gameType.toResultType()).map { it.toStatistic() },
        )
    }

    private fun JalnerioDetailsRemote.toStatistic(): Statistic = Statistic(
        number = number.toInt(),
        percentage = percentage,
        drawCount = drawCount,
        latestDrawnAt = latestDrawnAt,
    )
}
