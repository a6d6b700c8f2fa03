/*
 * Formats a sponsorship gift as the formatted gift amount, one space, then the lowercased
 * localized gift label.
 */
package myspace.mapper

import android.content.Context
import sponsorship.SponsorshipModel
import app.util.AmountFormatter
import myspace.resources.R

class SponsorshipModelMapper(
    private val context: Context,
    private val getFormattedAmountUseCase: AmountFormatter
) {
    fun formatSponsorship(sponsorship: SponsorshipModel): String {
        val label = context.getString(R.string.sponsorship_gift_label).lowercase()
        return "${getFormattedAmountUseCase.format2(sponsorship.giftAmount, false)} $label"
    }
}
