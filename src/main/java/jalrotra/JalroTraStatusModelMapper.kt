/*
 * Maps one bet limit to a limit row's status chip: a label, a text colour and a background colour.
 * All three helpers check the same conditions in the same order: null, then isUnlimited, then
 * isLimitExceeded split on whether limitedBet is still above consumedBet, and finally everything
 * else. The background takes the light shade and the text the dark shade of the palette each
 * branch picks.
 */
package jalrotra

import account.JalroTraPluralIds
import account.JalroTraStringIds
import app.banner.TextUIModel
import app.theme2.PrimaryThemedColors
import app.theme2.QuaternaryThemedColors
import app.theme2.SecondaryThemedColors
import app.theme2.ThemedColor
import app.util.AmountFormatter
import bet.detail.model.BetLimit
import fdj.card.ui.CardUIModel
import limits.isLimitExceeded
import limits.isUnlimited
import money.toEuroUnits

internal class JalroTraStatusModelMapper(
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    private fun getPrimaryStyle(betLimit: BetLimit?): ThemedColor {
        return betLimit?.let {
            when {
                // isUnlimited is tested first, so an unlimited limit gets the quaternary shade
                // even if isLimitExceeded is also true.
                betLimit.isUnlimited -> QuaternaryThemedColors.Instance.light
                betLimit.isLimitExceeded -> {
                    when {
                        // A positive difference gives the secondary shade. Zero or a negative
                        // difference, where consumption has reached or passed the limit, gives the
                        // primary shade.
                        betLimit.limitedBet - betLimit.consumedBet > 0 -> SecondaryThemedColors.Instance.light
                        else -> PrimaryThemedColors.Instance.light
                    }
                }
                else -> QuaternaryThemedColors.Instance.light
            }
        } ?: QuaternaryThemedColors.Instance.light
    }

    private fun getAmountLabel(betLimit: BetLimit?): TextUIModel.Res {
        return betLimit?.let {
            when {
                // A null limit, an unlimited one and one where isLimitExceeded is false all show
                // the same LIMIT_NONE label.
                betLimit.isUnlimited -> TextUIModel.Res.FormattedRes(JalroTraStringIds.LIMIT_NONE)
                betLimit.isLimitExceeded -> {
                    // Amount still available before the limit is reached
                    val remainingBet = betLimit.limitedBet - betLimit.consumedBet
                    when {
                        // For example, limitedBet 5000 and consumedBet 2000 leave 3000. The
                        // formatter renders it for display, and its euro-unit value picks the
                        // plural form.
                        remainingBet > 0 -> TextUIModel.Res.QuantityRes(
                            JalroTraPluralIds.AMOUNT,
                            getFormattedAmountUseCase.format(remainingBet, false),
                            remainingBet.toEuroUnits(),
                        )
                        else -> TextUIModel.Res.FormattedRes(JalroTraStringIds.LIMIT_REACHED)
                    }
                }
                else -> TextUIModel.Res.FormattedRes(JalroTraStringIds.LIMIT_NONE)
            }
        } ?: TextUIModel.Res.FormattedRes(JalroTraStringIds.LIMIT_NONE)
    }

    /**
     * Mirrors getPrimaryStyle branch for branch with dark shades, so text and background always
     * come from the same palette.
     */
    private fun getSecondaryStyle(betLimit: BetLimit?): ThemedColor {
        return betLimit?.let {
            when {
                betLimit.isUnlimited -> QuaternaryThemedColors.Instance.dark
                betLimit.isLimitExceeded -> when {
                    betLimit.limitedBet - betLimit.consumedBet > 0 -> SecondaryThemedColors.Instance.dark
                    else -> PrimaryThemedColors.Instance.dark
                }
                else -> QuaternaryThemedColors.Instance.dark
            }
        } ?: QuaternaryThemedColors.Instance.dark
    }

    /**
     * For example, limitedBet 5000 and consumedBet 5000 with isLimitExceeded true leave a
     * difference of 0. That gives LIMIT_REACHED in primary dark over primary light.
     */
    fun mapAmount(betLimit: BetLimit?): CardUIModel.CardItem.CardStatus {
        return CardUIModel.CardItem.CardStatus(
            text = getAmountLabel(betLimit),
            textColor = getSecondaryStyle(betLimit),
            backgroundColor = getPrimaryStyle(betLimit),
        )
    }
}
