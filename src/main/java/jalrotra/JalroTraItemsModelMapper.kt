/*
 * Builds the ordered list of card rows: an optional banking-supplement link row, then up to two
 * limit rows picked from the bet limits. Status chips and descriptions come from the injected
 * status, banking-supplement and description mappers, so the two limit rows differ only in title,
 * icon and type. The list is empty when the supplement toggle is off and no matching limit exists.
 */
package jalrotra

import account.JalroTraIconIds
import account.JalroTraStringIds
import app.banner.TextUIModel
import factory.IsBankingSupplementEnabledUseCase
import app.max.products.MaxProductType
import bet.detail.model.BetLimit
import fdj.card.ui.CardUIModel
import limits.firstOf

internal class JalroTraItemsModelMapper(
    private val jalroTraBankingSupplementStatusModelMapper: JalroTraBankingSupplementStatusModelMapper,
    private val jalroTraStatusModelMapper: JalroTraStatusModelMapper,
    private val jalroTraDescriptionModelMapper: JalroTraDescriptionModelMapper,
    private val isBankingSupplementEnabledUseCase: IsBankingSupplementEnabledUseCase,
) {

    fun toItems(
        isBankingSupplementActive: Boolean,
        bankingSupplementUrl: String,
        betLimits: List<BetLimit>?,
    ): List<CardUIModel.CardItem> {
        // The order of the add calls sets the display order: supplement, weekly limit, then
        // payment limit.
        return mutableListOf<CardUIModel.CardItem>().apply {
            // The row depends on the feature toggle, not on isBankingSupplementActive. The active
            // flag only changes the row's status chip, so an enabled but inactive supplement still
            // gets a row.
            if (isBankingSupplementEnabledUseCase.isEnabled()) {
                add(
                    CardUIModel.CardItem.UrlCardItem(
                        title = TextUIModel.Res.FormattedRes(JalroTraStringIds.BANKING_SUPPLEMENT_TITLE),
                        icon = JalroTraIconIds.BANKING_ICON,
                        status = jalroTraBankingSupplementStatusModelMapper.mapStatus(isBankingSupplementActive),
                        description = null,
                        url = bankingSupplementUrl,
                    ),
                )
            }

            // If betLimits is null or firstOf yields null for this product type, the safe-call
            // chain stops and no weekly row is added.
            betLimits
                ?.firstOf(MaxProductType.MAX_FDJ_WEB_PIW)
                ?.let {
                    add(
                        CardUIModel.CardItem.PageCardItem(
                            title = TextUIModel.Res.FormattedRes(JalroTraStringIds.WEEKLY_LIMIT_TITLE),
                            status = jalroTraStatusModelMapper.mapAmount(it),
                            description = jalroTraDescriptionModelMapper.getDescription(it),
                            icon = JalroTraIconIds.LIMIT_ICON,
                            type = CardUIModel.CardItem.CardItemType.BET_WEEKLY_LIMIT,
                        ),
                    )
                }

            // Same pattern as the weekly row, keyed on a different product type. When both limits
            // are present, each gets its own row.
            betLimits
                ?.firstOf(MaxProductType.MAX_CC_W)
                ?.let {
                    add(
                        CardUIModel.CardItem.PageCardItem(
                            title = TextUIModel.Res.FormattedRes(JalroTraStringIds.PAYMENT_LIMIT_TITLE),
                            status = jalroTraStatusModelMapper.mapAmount(it),
                            description = jalroTraDescriptionModelMapper.getDescription(it),
                            icon = JalroTraIconIds.PAYMENT_ICON,
                            type = CardUIModel.CardItem.CardItemType.PAYMENT_LIMIT,
                        ),
                    )
                }
        }
    }
}
