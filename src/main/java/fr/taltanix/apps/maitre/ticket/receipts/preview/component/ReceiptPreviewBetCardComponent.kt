/*
 * A card view that inflates its bet layout into itself once at construction, then on each bind
 * call fills the thumbnail, title, date and bet line from a single UI model.
 */
package fr.taltanix.apps.maitre.ticket.receipts.preview.component

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import databinding.ReceiptPreviewBetCardBinding
import app.receipt.ui.ReceiptDetailsUIModel
import res.MaitreStrings
import app.ext.loadImageWithPlaceholder

class ReceiptPreviewBetCardComponent @JvmOverloads constructor(
    context: Context
) : MaterialCardView(context) {

    private val binding = ReceiptPreviewBetCardBinding.inflate(LayoutInflater.from(this.context), this)

    fun bind(ticket: ReceiptDetailsUIModel.MineTiaCardUIModel) {
        binding.betCardThumbnail.loadImageWithPlaceholder(ticket.thumbnailUri)

        binding.apply {
            title.text = ticket.title
            date.text = ticket.date
            // The bet value is placed into a string resource format rather than shown as is.
            bet.text = context.getString(MaitreStrings.betDescription, ticket.bet)
        }
    }
}
