/*
 * Copies thirteen fields of a GameHistory into a BetIllikoParameters under the same names, with no
 * conversion, default or check, so whatever the history holds reaches the detail screen as it is.
 */
package bet.history.mapper

import bet.history.GameHistory
import fr.taltanix.domain.bet.data.model.BetIllikoParameters

/**
 * Turns an Illiko bet's parsed game history into the parameters of its detail screen.
 */
class GameHistoryMapper {
    /**
     * The mapper holds no state, so one instance can serve every call. Each argument is named and
     * read straight from its same-named property.
     */
    fun map(gameHistory: GameHistory): BetIllikoParameters = BetIllikoParameters(
        id = gameHistory.id,
        externalId = gameHistory.externalId,
        stake = gameHistory.stake,
        profit = gameHistory.profit,
        stakeObteVik = gameHistory.stakeObteVik,
        profitObteVik = gameHistory.profitObteVik,
        validationDate = gameHistory.validationDate,
        ecoCode = gameHistory.ecoCode,
        exsCode = gameHistory.exsCode,
        isPerben = gameHistory.isPerben,
        isObteVik = gameHistory.isObteVik,
        currency = gameHistory.currency,
        betDistributionChannel = gameHistory.betDistributionChannel,
    )
}
