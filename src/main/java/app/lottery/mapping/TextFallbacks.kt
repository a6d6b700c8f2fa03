/*
 * Passes a string that is not blank through groupDigits(3), and returns the empty_value string
 * resource when it is empty or only whitespace.
 */
package app.lottery.mapping

import android.content.Context
import app.lottery.R
import app.util5.groupDigits

fun String.orDefault(context: Context): String =
    if (this.isNotEmpty() && !this.isBlank()) {
        this.groupDigits(3)
    } else {
        context.getString(R.string.empty_value)
    }
