package ui.click

import android.content.Context

import app.ext2.vibrate

/**
 * Forwards to Context.vibrate with the held context and duration unchanged.
 */
class Vibrator2(private var context: Context) {
        fun vibrate(duration: Long) {
                context.vibrate(duration)
        }
}
