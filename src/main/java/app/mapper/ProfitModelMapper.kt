package app.mapper

import android.text.SpannableStringBuilder
import androidx.core.text.bold
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.design.core.model.ProfitModel

fun KNProfitModelProtocol.toProfitModel(): ProfitModel {
    val mention = profitMention
    val amount = profitAmount
    // The amount is appended in bold after the mention when both are present
    val text: CharSequence? = if (mention == null) {
        amount
    } else if (amount != null) {
        SpannableStringBuilder(mention)
            .append(' ')
            .bold { append(amount) }
    } else {
        mention
    }
    // The text is null only when both mention and amount are null.
    return ProfitModel(text, hasProfit())
}
