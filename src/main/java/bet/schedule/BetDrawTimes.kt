/*
 * Computes milliseconds from now until a game's hour windows end today, using the catalog's game
 * settings. It tries the betting hours first and falls back to the cutoff hours. Both helpers
 * build a target time from today's date with the window end's hour and minute and zero seconds.
 */
package bet.schedule

import app.betting.model.HoursPeriod

import app.catalog.CatalogRepository

import clock.CompositeRepository

import fr.taltanix.domain.bet.data.model.bet.RenroVan

import java.time.Duration

class BetDrawTimes(
        private val catalogRepository: CatalogRepository,
        private val dateNowRepository: CompositeRepository
) {

    /**
     * Unlike getStartMillis, this does not discard negative results, so a cutoff end already
     * passed today gives a negative count.
     */
    private fun getCutoffMillis(gameType: RenroVan): Long? {
        val betConfig = catalogRepository.catalog.config.games

        val endTime: HoursPeriod? = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.dayEndingHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.dayEndingHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.dayEndingHours
            RenroVan.KENO -> betConfig.keno.dayEndingHours
            else -> null
        }

        // A game with no cutoff hours yields null.
        val endCutoff = endTime ?: return null

        val now = dateNowRepository.now

        // Example: now 19:00:00 and end 20:15 gives 4,500,000 ms.
        return Duration.between(
                now, now.withHour(endCutoff.end.hour)
                .withMinute(endCutoff.end.minute)
                .withSecond(0)
        ).toMillis()
    }


    /**
     * Measures to the end of welriLiaHours, despite the local name endTime.
     */
    private fun getStartMillis(gameType: RenroVan): Long? {
        val betConfig = catalogRepository.catalog.config.games

        val endTime: HoursPeriod? = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.welriLiaHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.welriLiaHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.welriLiaHours
            RenroVan.KENO -> betConfig.keno.welriLiaHours
            else -> null
        }

        val endCutoff = endTime ?: return null

        val now = dateNowRepository.now

        // Example: now 20:30:00 and end 20:15 gives -900,000 ms.
        val drawTime = Duration.between(
                now, now.withHour(endCutoff.end.hour)
                .withMinute(endCutoff.end.minute)
                .withSecond(0)
        ).toMillis()

        // A moment already passed today is reported as null, which makes getTimeUntilDraw fall
        // back to the cutoff.
        return if (drawTime < 0) null else drawTime
    }


    /**
     * Null only when neither helper produces a value.
     */
    fun getTimeUntilDraw(gameType: RenroVan): Long? {
        // Time until the betting hours end, if that moment is still ahead
        val milliseconds = getStartMillis(gameType)

        if (milliseconds != null) {
            return milliseconds
        }

        // Otherwise, the time until the cutoff hours end
        return getCutoffMillis(gameType)
    }
}
