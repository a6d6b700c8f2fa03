package app.ext2

import android.content.Context
import app.design.DesignDimens
import app.draw.jackpot.JackpotPrefix
import app.util5.capitalize

/**
 * Works on a nullable prefix. NONE and null give null, and the safe call applies capitalize only
 * to a resolved string.
 */
fun JackpotPrefix?.getResultMessage(context: Context): String? =
    when (this) {
        JackpotPrefix.MINIMUM -> context.getString(DesignDimens.jackpotMinimum)
        JackpotPrefix.CLOSE_TO -> context.getString(DesignDimens.jackpotCloseTo)
        JackpotPrefix.UP_TO -> context.getString(DesignDimens.jackpotUpTo)
        JackpotPrefix.NONE -> null
        null -> null
    }?.capitalize()
