/*
 * Snackbar builders for a View: fixed-time, icon, icon with action, progress, and a custom action
 * layout. The icon and progress variants start from a standard Snackbar and then change its
 * message TextView, found through the design library's snackbar_text id. The icon is tinted with
 * the message's text colors and set as a leading compound drawable. A spinner tinted the same way
 * is inserted before the message in its LinearLayout parent. The action variant instead inflates
 * its own layout into a transparent snackbar.
 */
package app.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import design.R as DesignR
import compat.DrawableHelper

/**
 * 3000 is passed as a raw duration in milliseconds, which the lint check for duration constants
 * flags.
 */
@SuppressLint("WrongConstant")
fun View.makeTimedSnackbar(message: CharSequence): Snackbar = Snackbar.make(this, message, 3000)

fun View.makeIconSnackbar(@BaseTransientBottomBar.Duration duration: Int, message: CharSequence, @DrawableRes iconResId: Int): Snackbar {
    return Snackbar.make(this, message, duration)
            .applyIcon(iconResId)
}

fun View.makeIconActionSnackbar(
    @BaseTransientBottomBar.Duration duration: Int,
    message: CharSequence,
    @DrawableRes iconResId: Int,
    actionMessage: String,
    actionCallback: () -> Unit
): Snackbar {
    return Snackbar.make(this, message, duration)
            .applyIcon(iconResId)
            .setAction(actionMessage) {
        actionCallback()
    }
}

fun View.makeProgressSnackbar(message: CharSequence): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
            .addProgressIndicator()
}

fun View.makeActionSnackbar(message: CharSequence, actionMessage: String, actionCallback: () -> Unit): Snackbar {
    // The empty message and indefinite duration leave the default content blank. The snackbar
    // stays until the button or the caller dismisses it.
    val result = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE)
    val snackView = LayoutInflater.from(context).inflate(R.layout.snackbar_action, null)
    result.view.setBackgroundColor(Color.TRANSPARENT)
    // On click, the callback runs first, and the snackbar is dismissed only after it returns.
    snackView.findViewById<Button>(R.id.snackbar_action_button)!!.apply {
        text = actionMessage
        setOnClickListener {
            actionCallback()
            result.dismiss()
        }
    }
    snackView.findViewById<TextView>(R.id.snackbar_message)!!.text = message
    // The custom layout replaces the default content of the snackbar
    (result.view as Snackbar.SnackbarLayout).addView(snackView, 0)

    return result
}

private val Snackbar.messageView: TextView get() = view.findViewById<TextView>(DesignR.id.snackbar_text)!!

private fun Snackbar.addProgressIndicator(): Snackbar = apply {
    messageView.apply {
        textColors.let {
            val progressCircle = ProgressBar(this@addProgressIndicator.context).apply {
                indeterminateTintList = it
            }
            val size = this@addProgressIndicator.context.resources.getDimensionPixelSize(R.dimen.snackbar_progress_size)
            (parent as LinearLayout).addView(progressCircle, 0, LinearLayout.LayoutParams(size, size).also {
                it.gravity = Gravity.CENTER_VERTICAL
            })
        }
    }
}

private fun Snackbar.applyIcon(@DrawableRes iconResId: Int): Snackbar = apply {
    DrawableHelper.getDrawable(this.context, iconResId)
            ?.also {
                it.setTintList(messageView.textColors)
            }
            .also {
                messageView.gravity = Gravity.CENTER_VERTICAL
                messageView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
}
