/*
 * Turns transaction history into list rows, one per distinct (type, currency) pair inside each
 * history entry. Each row shares its entry's formatted date and ticket number and holds one amount
 * line per matching detail. The private builders pick localized title, label, amount text and
 * color from the transaction type. Each when has no else branch, so a new type forces all four
 * builders to be updated.
 */
package transactions.ui

import android.content.Context
import app.banner.LocalizedText
import app.banner.TextUIModel
import app.bet.history.TransactionHistoryModel
import app.ext2.toTextColorValue
import app.theme2.PrimaryThemedColors
import app.theme2.TertiaryThemedColors
import app.theme2.ThemedColor
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import purse.model.TransactionHistoryDetailUIModel
import purse.model.TransactionHistoryUIModel
import resources.TransactionStrings

class TransactionItemMapper(
    private val context: Context,
    private val getFormattedDateUseCase: DateFormatter
) {
    /**
     * Example: an entry with details GAME_DEBIT EUR 5, GAME_DEBIT EUR 3 and GAME_REFUND EUR 5
     * yields two rows. The debit/EUR row has two amount lines and the refund/EUR row has one. Row
     * order follows first appearance, because groupBy keeps encounter order. An entry with no
     * details contributes no rows.
     */
    fun mapTransactionHistory(
        transactionHistory: TransactionHistoryModel
    ): List<TransactionHistoryUIModel> =
        transactionHistory.content
            .flatMap { transactionContent ->
                // Group transaction details by type and currency
                transactionContent.transactionDetails
                    .groupBy { Pair(it.type, it.currency) }
                    .map { (typeAndCurrency, details) ->
                        val (type, currency) = typeAndCurrency
                        val title = buildTitle(type, currency)
                        // The date is formatted again for every group, so rows from the same entry
                        // carry identical dates.
                        val dateCreated = getFormattedDateUseCase.format(
                            transactionContent.date,
                            DateFormatPattern.DAY_MONTH_ABBR_HOUR_MINUTE
                        ).capitalize().toTextColorValue()
                        val typeLabel = buildTypeLabel(type)
                        val subTexts = buildTicketNumberLabel(transactionContent.ticketNumber)
                        val listIcons = details.map {
                            TransactionHistoryDetailUIModel(
                                amount = buildAmountText(type, it.amount, it.currency),
                                color = resolveIcon(type)
                            )
                        }
                        TransactionHistoryUIModel(
                            title = title,
                            source = typeLabel,
                            date = dateCreated,
                            details = listIcons,
                            ticketNumber = subTexts
                        )

                    }
            }

    /**
     * Only the debit title takes the currency as a format argument; the three credit types share
     * one title without arguments.
     */
    private fun buildTitle(type: app.bet.history.TransactionType, currency: String): LocalizedText {
        return when (type) {
            app.bet.history.TransactionType.GAME_DEBIT -> TextUIModel.Res.FormattedRes(
                TransactionStrings.debitTitle,
                currency,
            )

            app.bet.history.TransactionType.GAME_REFUND,
            app.bet.history.TransactionType.COLLECTOR_GAME_CREDIT,
            app.bet.history.TransactionType.COLLECTOR_SCAN_CREDIT -> TextUIModel.Res.FormattedRes(
                TransactionStrings.creditTitle
            )
        }
    }

    /**
     * Only COLLECTOR_SCAN_CREDIT gets the scan label; the other three types are labelled as game
     * transactions.
     */
    private fun buildTypeLabel(type: app.bet.history.TransactionType): LocalizedText {
        return when (type) {
            app.bet.history.TransactionType.GAME_DEBIT,
            app.bet.history.TransactionType.GAME_REFUND,
            app.bet.history.TransactionType.COLLECTOR_GAME_CREDIT -> TextUIModel.Res.FormattedRes(
                TransactionStrings.gameTransactionLabel
            )

            app.bet.history.TransactionType.COLLECTOR_SCAN_CREDIT -> TextUIModel.Res.FormattedRes(
                TransactionStrings.scanTransactionLabel
            )
        }
    }

    private fun buildTicketNumberLabel(ticketNumber: String): LocalizedText {
        return TextUIModel.Res.FormattedRes(
            TransactionStrings.ticketNumberFormat,
            ticketNumber
        )
    }

    private fun buildAmountText(
        type: app.bet.history.TransactionType,
        amount: Long,
        currency: String
    ): LocalizedText {
        // The sign prefix is resolved to a string now through context, while the surrounding text
        // stays a resource reference resolved later.
        val prefix = when (type) {
            app.bet.history.TransactionType.GAME_DEBIT -> context.getString(TransactionStrings.debitPrefix)
            app.bet.history.TransactionType.GAME_REFUND,
            app.bet.history.TransactionType.COLLECTOR_GAME_CREDIT,
            app.bet.history.TransactionType.COLLECTOR_SCAN_CREDIT -> context.getString(TransactionStrings.creditPrefix)
        }
        // The amount is passed as the raw Long and is not scaled or formatted here.
        return TextUIModel.Res.FormattedRes(
            TransactionStrings.amountFormat,
            prefix,
            amount,
            currency
        )
    }

    /**
     * Despite the name, this returns a theme color: primary dark for debits and tertiary dark for
     * every credit type.
     */
    private fun resolveIcon(type: app.bet.history.TransactionType): ThemedColor {
        return when (type) {
            app.bet.history.TransactionType.GAME_DEBIT -> PrimaryThemedColors.Instance.dark
            app.bet.history.TransactionType.GAME_REFUND,
            app.bet.history.TransactionType.COLLECTOR_GAME_CREDIT,
            app.bet.history.TransactionType.COLLECTOR_SCAN_CREDIT -> TertiaryThemedColors.Instance.dark
        }
    }
}
