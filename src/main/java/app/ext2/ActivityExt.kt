/*
 * Activity helpers that close the screen with custom exit animations, push the window to full
 * brightness while drawing behind the system bars, and overlay a Compose bottom sheet on the
 * activity's content view.
 */
package app.ext2

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import app.banner.TextUIModel
import res.AnimRes
import res.R
import app.ui.component.BottomSheetComponent

fun Activity.closeActivity() {
    finish()
    // The transition override is applied right after finish so it replaces the default close
    // animation. An enter animation of 0 means the screen underneath does not animate.
    overridePendingTransition(0, AnimRes.exit)
}

/**
 * Closes the screen with a slide down: the finishing activity slides out to the bottom while the
 * one underneath stays put.
 */
fun Activity.finishAndAnimateToBottom() {
    finish()
    overridePendingTransition(R.anim.stay, R.anim.slide_down)
}

fun Activity.setFullBrightness() {
    // Lets the content draw behind the system bars before the brightness is raised.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val layoutParams = window.attributes
    layoutParams.screenBrightness = 1f
    // The attributes are written back to the window because changing the copied params alone does
    // not update the window. A brightness of 1f is maximum for this window only.
    window.attributes = layoutParams
}

fun Activity.showAsBottomSheet(
    title: TextUIModel,
    onClose: () -> Unit,
    cancelable: Boolean = false,
    fullHeight: Boolean = false,
    content: @Composable () -> Unit
) {
    // The !! throws if the activity has no content view.
    val rootView = findViewById<ViewGroup>(android.R.id.content)!!
    val context = rootView.context
    val sheetContext = ComposeView(context).apply {
        setContent {
            // The sheet receives both the root view and its own ComposeView.
            BottomSheetComponent(
                parent = rootView,
                composeView = this,
                title = title.asString(),
                onClose = onClose,
                content = content,
                isCancelable = cancelable,
                fullHeight = fullHeight
            )
        }
    }
    // Added as the last child of the content view, so it draws above everything already there.
    rootView.addView(sheetContext)
}
