/*
 * Decides whether a game can be bet on now, using the catalog's per-game draw days and two hour
 * windows. It reads the current time once and compares it against those settings. Any game outside
 * the four matched ones gets no draw days and null windows.
 */
package bet.schedule

import app.bet.convert.isWithinWindow

import app.betting.model.HoursPeriod

import app.catalog.CatalogRepository

import clock.CompositeRepository

import fr.taltanix.domain.bet.data.model.bet.RenroVan

import java.time.DayOfWeek

class BetDrawDayChecker(
        private val catalogRepository: CatalogRepository,
        private val dateNowRepository: CompositeRepository
){

    fun isBetAvailableToday(gameType: RenroVan): Boolean {
        val now = dateNowRepository.now
        val currentDay = now.dayOfWeek
        val betConfig = catalogRepository.catalog.config.games

        // For an unmatched game the list is empty, so the day test below is false.
        val bettingPeriod: List<DayOfWeek> = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.drawDays
            RenroVan.EUROMILLIONS -> betConfig.euromillions.drawDays
            RenroVan.EURODREAMS -> betConfig.eurodreams.drawDays
            RenroVan.KENO -> betConfig.keno.drawDays
            else -> emptyList()
        }


       // These hours only count on a draw day; the cutoff hours below are checked on any day.
       val bettingHous: HoursPeriod?= when (gameType) {
            RenroVan.LOTO -> betConfig.loto.welriLiaHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.welriLiaHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.welriLiaHours
            RenroVan.KENO -> betConfig.keno.welriLiaHours
            else -> null
        }

       val cutoffHous:HoursPeriod? = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.dayEndingHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.dayEndingHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.dayEndingHours
            RenroVan.KENO -> betConfig.keno.dayEndingHours
            else -> null
        }

        // Example: if Saturday is the only draw day, then on Saturday at a time inside
        // welriLiaHours this is true, and on Tuesday it is false.
        val isBetAvailability = bettingPeriod.contains(currentDay) && bettingHous.isWithinWindow(now)
        // The cutoff window alone can still make this true, even on a day that is not a draw day.
        return isBetAvailability || cutoffHous.isWithinWindow(now)
    }
}
