/*
 * Turns the banking-supplement on/off flag into the status chip for its card row, made of a label
 * string resource, a text colour and a background colour. An active supplement uses the secondary
 * palette and an inactive one the quaternary palette. In both cases the dark shade goes to the
 * text and the light shade to the background.
 */
package jalrotra

import account.JalroTraStringIds
import app.banner.TextUIModel
import app.theme2.QuaternaryThemedColors
import app.theme2.SecondaryThemedColors
import app.theme2.ThemedColor
import fdj.card.ui.CardUIModel

internal class JalroTraBankingSupplementStatusModelMapper {

    /**
     * The title takes the light shade and the value the dark shade of the same palette, the same
     * pairing JalroTraStatusModelMapper uses.
     */
    private fun getTitleStyle(bankingSupplementActivated: Boolean): ThemedColor {
        return when {
            bankingSupplementActivated -> SecondaryThemedColors.Instance.light
            else -> QuaternaryThemedColors.Instance.light
        }
    }

    private fun getLabel(bankingSupplementActivated: Boolean): TextUIModel {
        return TextUIModel.Res.FormattedRes(
            when {
                bankingSupplementActivated -> JalroTraStringIds.SUPPLEMENT_ACTIVE
                else -> JalroTraStringIds.SUPPLEMENT_INACTIVE
            },
        )
    }

    private fun getValueStyle(bankingSupplementActivated: Boolean): ThemedColor {
        return when {
            bankingSupplementActivated -> SecondaryThemedColors.Instance.dark
            else -> QuaternaryThemedColors.Instance.dark
        }
    }

    /**
     * All three helpers branch on the same flag, so the label and both colours always match. For
     * example, true gives SUPPLEMENT_ACTIVE in secondary dark over secondary light.
     */
    fun mapStatus(isBankingSupplementActive: Boolean): CardUIModel.CardItem.CardStatus {
        return CardUIModel.CardItem.CardStatus(
            text = getLabel(isBankingSupplementActive),
            textColor = getValueStyle(isBankingSupplementActive),
            backgroundColor = getTitleStyle(isBankingSupplementActive),
        )
    }
}
