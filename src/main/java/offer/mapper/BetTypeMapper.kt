package offer.mapper

import app.draw.sumEurAmounts
import app.lottery.BetType
import app.lottery.LotteryGame
import fr.taltanix.tech.api.draw.offer.model.remote.BetConfigRemote

class BetTypeMapper {

    /**
     * Calcule le prix de chaque type de pari : montant de la mise (majoré de 30 pour l'EuroMillions)
     * multiplié par le nombre de mises simples.
     */
    fun mapBetTypes(type: LotteryGame, remote: BetConfigRemote): List<BetType> {

        // Worked example: stakes summing to 250 with 4 single bets give a price of 1000; for
        // EuroMillions it is (250 + 30) × 4 = 1120.
        val udMultiplier = remote.stake.sumEurAmounts()
            .let { if (type == LotteryGame.EUROMILLIONS) it + 30 else it }

        return remote.betTypes.map { betType ->
            BetType(udMultiplier * betType.singleBetCount, betType.mainNumbersCount, betType.secondaryNumbersCount, betType.singleBetCount)
        }
    }
}
