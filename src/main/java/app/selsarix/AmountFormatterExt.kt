package app.selsarix

import app.util.AmountFormatter
import lottery.format.CentsFormatter

/**
 * Formats an amount in cents with two decimals, followed by the euro sign only when withCurrency
 * is true.
 */
fun AmountFormatter.format2(amountInCent: Number, withCurrency: Boolean): String =
    if (withCurrency) format2(amount = amountInCent) else CentsFormatter.formatCentsFixed(amountInCent.toLong())
