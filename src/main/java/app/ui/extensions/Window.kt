package app.ui.extensions

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager

/**
 * Hides system bars in a backward-compatible way.
 */
fun Window.hideSystemBars() {
    // On API 30+ the insets controller may be null, in which case nothing is hidden.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.hide(android.view.WindowInsets.Type.statusBars())
        insetsController?.hide(android.view.WindowInsets.Type.navigationBars())
    } else {
        @Suppress("DEPRECATION")
        setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

/**
 * Sets status bar style (light or dark icons) and a transparent background color.
 *
 * @param lightStatusBar Indicates if the status bar icons should be dark (true) or light (false).
 */
@Suppress("DEPRECATION")
fun android.view.Window.setStatusBarStyle(lightStatusBar: Boolean) {
    // Ensure we can change status bar background color
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    // Set status bar background color — make transparent so window background shows through.
    statusBarColor = Color.TRANSPARENT

    val decor = decorView

    // Start with existing flags to avoid clearing bits we don't intend to change
    var flags = decor.systemUiVisibility

    // LAYOUT_STABLE (0x00000100) and LAYOUT_FULLSCREEN (0x00000400) control layout behaviour.
    val layoutStable = 0x00000100 // equivalent to View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    val layoutFullscreen = 0x00000400 // equivalent to View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // These bits are only ever added, never cleared, so content stays laid out behind the status
    // bar.
    flags = flags or layoutStable or layoutFullscreen

    // Handle light status bar
    // LIGHT_STATUS_BAR = 0x00002000 (equivalent to View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    val lightStatusBarFlag = 0x00002000
    flags = if (lightStatusBar) {
        flags or lightStatusBarFlag
    } else {
        // Clearing only the light bit keeps every other visibility flag as it was.
        flags and lightStatusBarFlag.inv()
    }

    // Apply flags only if changed to minimize work
    if (decor.systemUiVisibility != flags) {
        decor.systemUiVisibility = flags
    }
}
