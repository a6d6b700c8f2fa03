/*
 * Converts amounts held in cents and picks display strings by size.
 */
package app.ext2

import android.content.Context
import app.design.DesignDimens
import app.design.TimeUnitResIds

/**
 * Integer division drops the cents, for example 12345 becomes 123.
 */
fun Long.euro(): Int = (this / 100).toInt()

/**
 * From 0 to 99,999,999 the result is a plain or monthly amount string. Exactly 100,000,000 gives
 * the singular million form. Anything else, including negatives, gives the plural form.
 */
fun Long.formatAmount(context: Context, withCurrency: Boolean, isMonthly: Boolean): String = when {
    this in 0L until 100000000L -> {
        if (isMonthly) {
            if (withCurrency) context.getString(DesignDimens.monthlyAmountWithCurrency)
            else context.getString(DesignDimens.monthlyAmount)
        } else {
            context.getString(DesignDimens.amount)
        }
    }

    this == 100000000L -> context.resources.getQuantityString(
        TimeUnitResIds.million,
        1
    ).uppercase()

    else -> context.resources.getQuantityString(
        TimeUnitResIds.million,
        2
    ).uppercase()
}
