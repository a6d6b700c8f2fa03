/*
 * Holds everything the voucher detail screen displays: formatted texts, the raw string drawn as a
 * data matrix, the voucher state with its label and color, and two card buttons.
 */
package app.bav.detail

import androidx.compose.ui.graphics.Color
import app.banner.CardUIModel
import app.banner.HyperLinkUIModel
import app.banner.TextUIModel
import voucher.VoucherState

/**
 * The constructor is internal, so only code in this module can build one.
 */
data class BAVDetailUIModel internal constructor(
    val externalId: TextUIModel,
    val datamatrixContent: String,
    val amount: TextUIModel,
    val usageCriteria: TextUIModel,
    val status: VoucherState,
    val statusText: TextUIModel,
    val statusColor: Color,
    val enabled: Boolean,
    val legalMention: HyperLinkUIModel,
    val helpLayerCardButtonUIModel: CardUIModel.CardButtonUIModel,
    val salesPointCardButtonUIModel: CardUIModel.CardButtonUIModel,
)
