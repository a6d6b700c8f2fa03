/*
 * Builds a GameHistory from a GameHistoryRemote. It copies ids and codes directly and derives the
 * payment flag, the currency and the stake and profit of the first child. It also checks whether
 * any child has a given code pair and maps the distribution channel.
 */
package app.gamehistory2

import bet.history.BetDistributionChannel
import bet.history.GameHistory
import fr.taltanix.tech.api.usr.gamehistory.model.GameHistoryRemote

class GameHistoryMapper {
    fun map(remoteModel: GameHistoryRemote): GameHistory {
        val id = remoteModel.id
        val ecoCode = remoteModel.ecoCode
        val exsCode = remoteModel.exsCode
        val externalId = remoteModel.externalId
        // A null currency defaults to "EUR".
        val profitCurrency = remoteModel.profit.currency ?: "EUR"
        val validationDate = remoteModel.validationDate
        val firstPayment = remoteModel.children.firstOrNull()?.paymentStatus
        val lastPayment = remoteModel.paymentStatus
        // Payment is required when either the parent's status or the first child's status is
        // "SUS".
        val isPaymentRequired = lastPayment == "SUS" || firstPayment == "SUS"
        val stakeValue = remoteModel.stake.value
        val profitValue = remoteModel.profit.value
        // Null when there are no children, and then stakeChild is null too.
        val stakeFirstChild = remoteModel.children.firstOrNull()?.stake
        val stakeChild = stakeFirstChild?.value
        // Checks every child, not just the first, for this exact code pair.
        val hasMultipleChildren = remoteModel.children.any { it.ecoCode == "JGE" && it.exsCode == "SJ2" }
        val profitFirstChild = remoteModel.children.firstOrNull()?.profit
        val profitChildValue = profitFirstChild?.value
        // A null offerCode is passed as an empty string.
        val distributionChannel = BetDistributionChannel.fromValue(remoteModel.offerCode.orEmpty())
        // Arguments are positional, so their order must follow the GameHistory constructor.
        return GameHistory(
            id,
            externalId,
            ecoCode,
            exsCode,
            validationDate,
            isPaymentRequired,
            stakeValue,
            profitValue,
            profitCurrency,
            hasMultipleChildren,
            stakeChild,
            profitChildValue,
            distributionChannel
        )
    }

    companion object
}
