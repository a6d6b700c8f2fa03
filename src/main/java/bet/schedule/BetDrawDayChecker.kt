package bet.schedule

import app.bet.convert.isWithinWindow

import app.betting.model.HoursPeriod

import app.catalog.CatalogRepository

import date.CompositeRepository

import fr.taltanix.domain.bet.data.model.bet.RenroVan

import java.time.DayOfWeek

class BetDrawDayChecker(
        private val catalogRepository: CatalogRepository,
        private val dateNowRepository: CompositeRepository
){

    /**
     * True on a betting day inside betting hours, or inside cutoff hours on any day. Games other
     * than these four get an empty day list.
     */
    fun isBetAvailableToday(gameType: RenroVan): Boolean {
        val now = dateNowRepository.now()
        val currentDay = now.dayOfWeek
        val betConfig = catalogRepository.catalog().settings.games

        val bettingPeriod: List<DayOfWeek> = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.bettingDays
            RenroVan.EUROMILLIONS -> betConfig.euromillions.bettingDays
            RenroVan.EURODREAMS -> betConfig.eurodreams.bettingDays
            RenroVan.KENO -> betConfig.keno.bettingDays
            else -> emptyList()
        }


       val bettingHous: HoursPeriod?= when (gameType) {
            RenroVan.LOTO -> betConfig.loto.bettingHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.bettingHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.bettingHours
            RenroVan.KENO -> betConfig.keno.bettingHours
            else -> null
        }

       val cutoffHous:HoursPeriod? = when (gameType) {
            RenroVan.LOTO -> betConfig.loto.cutoffHours
            RenroVan.EUROMILLIONS -> betConfig.euromillions.cutoffHours
            RenroVan.EURODREAMS -> betConfig.eurodreams.cutoffHours
            RenroVan.KENO -> betConfig.keno.cutoffHours
            else -> null
        }

        val isBetAvailability = bettingPeriod.contains(currentDay) && bettingHous.isWithinWindow(now)
        // The cutoff check does not look at bettingDays.
        return isBetAvailability || cutoffHous.isWithinWindow(now)
    }
}
