/*
 * mapToSolriTraModel computes every part of the details screen first, then picks the Classic or
 * Gamified model by the bet's subtype. Both models carry the same shared parts. Classic adds the
 * in-progress card from collectionStatusMapper. Gamified copies the bet's items collection field
 * by field, and a missing collection stays null. The three string parameters feed the perben
 * warning and the contact status message. The context serves only to read string resources.
 */
package app.bet.mapper2

import android.content.Context
import app.R
import app.banner.TextUIModel
import app.banner.WarningMessageUIModel
import app.bet.convert.contactLink
import app.bet.convert.isJo3Draw
import app.bet.convert.isObteVikInProgress
import app.bet.convert.isOpenCodes
import app.bet.convert.isVuvDraw
import app.bet.convert.totalAmount
import app.bet.grid3.MineTiaMapper
import app.bet.mapper.ReplayCardFactory
import app.bet2.GameUiModel
import app.betting.model.BetsMentionConfig
import app.game.model.Bet2
import app.home.mapper.PerbenMessageMapper
import app.util.AmountFormatter
import bet.BetResIds
import bet.detail.mapper.BetCollectionStatusMapper
import bet.ui.model.BetIllikoHeaderUiModel
import bet.ui.model.Profit

/**
 * Builds the illiko bet details model from the fetched bet. Classic bets carry the in-progress
 * card, gamified bets their items collection.
 */
class IllikoUiModelMapper(
    private val context: Context,
    private val selectionDetailsMapper: MineTiaMapper,
    private val replayCardFactory: ReplayCardFactory,
    private val collectionStatusMapper: BetCollectionStatusMapper,
    private val perbenMessageMapper: PerbenMessageMapper,
    private val amountFormatter: AmountFormatter,
) {

    /**
     * @param variable customer service URL, also the perben link
     * @param projectId phone number for VUV draws
     * @param buildAdditionalNumber mail address for JO3 draws
     */
    fun mapToSolriTraModel(
        betIlliko: Bet2,
        mention: BetsMentionConfig,
        variable: String,
        projectId: String,
        buildAdditionalNumber: String,
    ): GameUiModel {
        // These parts are built before the branch, so each mapper and helper runs once whichever
        // model is returned.
        val selectionDetails = selectionDetailsMapper.buildDetails(betIlliko)
        val legalNotice = toLegalNotice(betIlliko, mention)
        val replaySticky = replayCardFactory.createBetCard(betIlliko)
        val profit = toProfit(betIlliko)
        // Passes the warning texts, the bet's isPerben flag and the customer service URL to the
        // perben message mapper.
        val warningMessage = perbenMessageMapper.createMessage(
            BetResIds.perbenWarningMessage,
            BetResIds.perbenWarningTitle,
            betIlliko.isPerben,
            variable,
        )
        // The three contact strings are passed in the order contactLink takes them: customer
        // service, phone number, mail.
        val statusMessage = toStatusMessage(betIlliko, variable, projectId, buildAdditionalNumber)
        // This is null unless the bet has an obteVik that is in progress.
        val sjStatusMessage = toObteVikStatusMessage(betIlliko)
        // Only online bets have wallet transactions.
        val hasTransactionHistory = !betIlliko.isPointOfSale

        // With no else branch, this when must cover every Bet2 subtype, so a new subtype needs its
        // own branch here.
        return when (betIlliko) {
            is Bet2.Classic -> GameUiModel.Classic(
                title = betIlliko.title,
                selectionDetailsIllikoUIModel = selectionDetails,
                legalNotice = legalNotice,
                replayStickyUIModel = replaySticky,
                betIllikoHeaderUIModel = BetIllikoHeaderUiModel(
                    logoUrl = betIlliko.logoUrl,
                    gameLogoUrl = betIlliko.gameLogoUrl,
                    imageUrl = betIlliko.imageUrl,
                    isExclusWeb = betIlliko.exclusWeb,
                ),
                betProfiUIModel = profit,
                warningMessageUIModel = warningMessage,
                statusMessageUIModel = statusMessage,
                sjStatusMessage = sjStatusMessage,
                hasTransactionHistory = hasTransactionHistory,
                gameInProgressUIModel = collectionStatusMapper.map(betIlliko),
            )

            is Bet2.Gamified -> GameUiModel.Gamified(
                itemsCollection = betIlliko.itemsCollection?.let { items ->
                    GameUiModel.Gamified.ItemsCollection(
                        nbItemCollected = items.nbItemCollected,
                        nbItemCollectedMax = items.nbItemCollectedMax,
                        nbRemainingItemCollected = items.nbRemainingItemCollected,
                        iconItemCollectedUrl = items.iconItemCollectedUrl,
                    )
                },
                title = betIlliko.title,
                selectionDetailsIllikoUIModel = selectionDetails,
                legalNotice = legalNotice,
                replayStickyUIModel = replaySticky,
                betIllikoHeaderUIModel = BetIllikoHeaderUiModel(
                    logoUrl = betIlliko.logoUrl,
                    gameLogoUrl = betIlliko.gameLogoUrl,
                    imageUrl = betIlliko.imageUrl,
                    isExclusWeb = betIlliko.exclusWeb,
                ),
                betProfiUIModel = profit,
                warningMessageUIModel = warningMessage,
                statusMessageUIModel = statusMessage,
                sjStatusMessage = sjStatusMessage,
                hasTransactionHistory = hasTransactionHistory,
            )
        }
    }

    // VUV and JO3 draws have their own mention; every other bet gets the details one.
    private fun toLegalNotice(betIlliko: Bet2, mention: BetsMentionConfig): String = when {
        // The VUV check comes first, so a bet that is both a VUV and a JO3 draw gets the lrgTV
        // mention.
        betIlliko.isVuvDraw -> mention.lrgTV
        betIlliko.isJo3Draw -> mention.billetsJO
        else -> mention.details
    }

    // The super jackpot amount counts in the profit. Open codes without profit are still pending.
    private fun toProfit(betIlliko: Bet2): Profit {
        val total = betIlliko.totalAmount
        // The order of the checks decides the text.
        return when {
            // A total above zero always shows the formatted amount, even when the codes are open.
            total > 0 -> Profit.WithProfit(TextUIModel.DynamicString(amountFormatter.format(total)))
            // With a zero or lower total, open codes give the pending text. Otherwise the result
            // is NO_WINNING.
            betIlliko.isOpenCodes -> Profit.NoProfit(TextUIModel.Res.FormattedRes(BetResIds.pendingProfit))
            else -> Profit.NoProfit(TextUIModel.Res.FormattedRes(BetResIds.NO_WINNING))
        }
    }

    // Offered only when the bet has a contact (VUV and JO3 draws, stopped codes, closed draws).
    private fun toStatusMessage(
        betIlliko: Bet2,
        customerService: String,
        phoneNumber: String,
        mail: String,
    ): WarningMessageUIModel? =
        betIlliko.contactLink(customerService, phoneNumber, mail)?.let { link ->
            val label = context.getString(BetResIds.errorFooterButton)
            // The label is mapped to the link, so the text shown and the linked span are the same
            // string.
            WarningMessageUIModel(text = label, hyperLinks = mapOf(label to link))
        }

    /**
     * Both conditions must hold. A bet without an obteVik gets null whatever isObteVikInProgress
     * returns.
     */
    private fun toObteVikStatusMessage(betIlliko: Bet2): WarningMessageUIModel? =
        if (betIlliko.obteVik != null && betIlliko.isObteVikInProgress) {
            // Joins the super jackpot label and the in-progress status with " : ". The message has
            // no hyperlink.
            WarningMessageUIModel(
                text = context.getString(R.string.super_jackpot_label) + " : " +
                    context.getString(R.string.bet_status_in_progress),
            )
        } else {
            null
        }
}
