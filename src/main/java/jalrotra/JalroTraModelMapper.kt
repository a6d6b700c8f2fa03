/*
 * Top-level entry point that composes the full card model. It hands the header, the warning and
 * the item list to their own mappers and only forwards arguments. The warning mapper takes no
 * input and reads user state itself. The header and warning mappers each run the blocking-account
 * lookup on their own, so that lookup happens twice per call.
 */
package jalrotra

import enrollment.EnrollmentSignature
import bet.detail.model.BetLimit
import fdj.card.ui.CardUIModel

internal class JalroTraModelMapper(
    private val jalroTraHeaderModelMapper: JalroTraHeaderModelMapper,
    private val jalroTraItemsModelMapper: JalroTraItemsModelMapper,
    private val jalroTraWarningModelMapper: JalroTraWarningModelMapper,
) {

    fun toJalroTraModel(
        isBankingSupplementActive: Boolean,
        bankingSupplementUrl: String,
        signature: EnrollmentSignature,
        betLimits: List<BetLimit>?,
    ): CardUIModel {
        return CardUIModel(
            header = jalroTraHeaderModelMapper.toHeader(signature),
            warning = jalroTraWarningModelMapper.createWarning(),
            items = jalroTraItemsModelMapper.toItems(
                isBankingSupplementActive = isBankingSupplementActive,
                bankingSupplementUrl = bankingSupplementUrl,
                betLimits = betLimits,
            ),
        )
    }
}
