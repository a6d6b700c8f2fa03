/*
 * A card view with fixed content: it inflates its customer-service layout into itself at
 * construction and offers no binding, so nothing changes afterwards.
 */
package fr.taltanix.apps.maitre.ticket.receipts.preview.component

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import databinding.ReceiptPreviewCustomerServiceCardBinding

class ReceiptPreviewCustomerServiceCardComponent @JvmOverloads constructor(
    context: Context,
) : MaterialCardView(context) {
    init {
        ReceiptPreviewCustomerServiceCardBinding.inflate(LayoutInflater.from(this.context), this)
    }
}
