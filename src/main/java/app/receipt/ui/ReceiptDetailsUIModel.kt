/*
 * Describes what a receipt details screen shows, as one of three variants. All three share a title
 * resource, an optional subtitle and icon, a tracking callback and the receipt's outcome. Valid
 * receipts add an optional profit block, a card model and the game type. Invalid ones add
 * customer-service routing and an optional tap callback.
 */
package app.receipt.ui

import androidx.annotation.StringRes
import analytics2.LotteryGame
import app.receipt.scan.BraleVoOutcome

/**
 * Each variant overrides the open properties and passes the same values to this constructor, so
 * base and variant fields match. A `when` over this sealed class can cover the three variants
 * without an else branch.
 */
sealed class ReceiptDetailsUIModel(
  open val title: Int,
  open val subTitle: String?,
  open val icon: Int?,
  open val screenTracking: () -> Unit,
  open val receiptStatusType: BraleVoOutcome,
) {

  data class ValidUIModel(
    override val title: Int,
    override val subTitle: String?,
    override val icon: Int?,
    override val screenTracking: () -> Unit,
    override val receiptStatusType: BraleVoOutcome,
    val profit: ProfitUIModel?,
    val mineTiaCard: MineTiaCardUIModel,
    val gameType: LotteryGame,
  ) :
    ReceiptDetailsUIModel(title, subTitle, icon, screenTracking, receiptStatusType)

  data class InvalidUIModel(
    override val title: Int,
    override val subTitle: String?,
    override val icon: Int?,
    override val screenTracking: () -> Unit,
    override val receiptStatusType: BraleVoOutcome,
    val isCustomerService: Boolean,
    val redirectionCustomerService: String,
    val touchTracking: (() -> Unit)?,
  ) :   ReceiptDetailsUIModel(title, subTitle, icon, screenTracking, receiptStatusType)

  data class ErrorUIModel(
    override val title: Int,
    override val subTitle: String?,
    override val icon: Int?,
    override val screenTracking: () -> Unit,
    override val receiptStatusType: BraleVoOutcome,
  ) : ReceiptDetailsUIModel(title, subTitle, icon, screenTracking, receiptStatusType)

    /**
     * These two nested classes are not variants of ReceiptDetailsUIModel; ValidUIModel uses them
     * as its card and profit parts.
     */
    data class MineTiaCardUIModel(
        val thumbnailUri: String,
        val title: String,
        val date: String,
        val bet: String,
        val touchTracking: () -> Unit,
    )

    /**
     * Each field may be null on its own, independent of the others.
     */
    data class ProfitUIModel(
        val profit: String?,
        @StringRes val annotation: Int?,
        @StringRes val explanation: Int?,
    )
}
