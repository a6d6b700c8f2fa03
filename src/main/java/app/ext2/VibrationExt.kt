/*
 * Vibrates for a given number of milliseconds. It returns silently when no Vibrator service
 * exists. API 26 and above use a one-shot effect at default amplitude, and older versions use the
 * deprecated call.
 */
package app.ext2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

fun Context.vibrate(duration: Long) {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}

fun Context.vibrateShort() {
    // A short 20 ms pulse.
    vibrate(20)
}
