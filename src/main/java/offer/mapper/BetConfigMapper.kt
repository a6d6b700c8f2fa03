package offer.mapper

import app.lottery.DrawOffer
import app.lottery.LotteryGame
import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote
import fr.taltanix.tech.api.draw.offer.model.remote.CurrencyType
import fr.taltanix.tech.api.draw.offer.model.remote.PlanificationRemote
import java.time.OffsetTime
import java.time.format.DateTimeFormatter

/**
 * Convertisseur des configurations de pari distantes.
 */
class BetConfigMapper(
    private val configMapper: BetTypeMapper
) {

    /**
     * Effectue un mapping de [BetConfigRemote] en [DrawOffer].
     */
    fun mapConfig(betConfigType: LotteryGame, remote: BetConfigRemote): DrawOffer {
        val betConfigList = configMapper.mapBetTypes(betConfigType, remote)

        // Only EUR stakes are kept. optionUnitStake is null when there are no options or
        // the first option has no amount. Keno reads dayCounts, other games weekCounts, and both
        // fall back to an empty list (subPeriodsCount). A time without an offset such as "+01:00" makes the parse
        // throw.
        return DrawOffer(
            betType = betConfigList,
            days = remote.maxDayCounts,
            maxMainNumbers = remote.maxMainNumbersCount,
            stakes = remote.stake.filter { it.currency == CurrencyType.EUR }.map { it.value },
            optionUnitStake = remote.options.firstOrNull()?.unitStakeAmount?.firstOrNull()?.value,
            subPeriodsCount = if (betConfigType == LotteryGame.KENO) remote.dayCounts.orEmpty() else remote.weekCounts.orEmpty(),
            // Heures des planifications actives, avec leur décalage horaire
            planifications = remote.planifications.filter(PlanificationRemote::isActive)
                .map { planification ->
                    OffsetTime.parse(planification.time, DateTimeFormatter.ofPattern("HH:mm:ssxxx"))
                },
        )
    }

    companion object
}
