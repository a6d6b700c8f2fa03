package ext

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import app.ext2.finishAndAnimateToBottom

/**
 * Sets how the screen closes, once, as it is created: back (the system's, or a header's back
 * arrow that goes through the back dispatcher) finishes it with a slide down, the exit that pairs
 * with a screen that slides in from the bottom. The screen stays open until then.
 */
fun ComponentActivity.closeActivity() {
    onBackPressedDispatcher.addCallback(this) { finishAndAnimateToBottom() }
}
