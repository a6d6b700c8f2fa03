package ui.click

import android.content.Context

import app.ext2.VibrationExt

/**
 * Forwards to VibrationExt with the held context and duration unchanged.
 */
class Vibrator2(private var context: Context) {
        fun vibrate(duration: Long) {
                VibrationExt.vibrate(context, duration)
        }
}
