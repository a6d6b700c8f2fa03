/*
 * Builds a non-cancelable AlertDialog around an inflated custom layout whose title, message and
 * button views are found by id. Text goes into those views at construction and through the button
 * setters. create() then hides empty views, builds the dialog and sizes its window. Each button
 * click runs its optional callback and then dismisses the dialog, which reads the dialog field
 * that only create() assigns.
 */
package app.ext

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.R

@SuppressLint("InflateParams")
class DialogBuilder(context: Context, title: CharSequence?, message: CharSequence?, @LayoutRes layoutResId: Int) {
    private val contentView: View by lazy { LayoutInflater.from(context).inflate(layoutResId, null) }
    /**
     * Reading contentView here triggers its lazy inflation during construction, so the layout is
     * inflated once, before init fills in the texts.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(this.contentView)
    private val titleView: TextView? by lazy { contentView.findViewById<TextView>(R.id.title) }
    private val messageView: TextView? by lazy { contentView.findViewById<TextView>(R.id.message2) }
    /**
     * The positive button is required, because !! throws if the layout has no view with that id;
     * the other views may be absent and are then skipped.
     */
    private val positiveButton: Button by lazy { contentView.findViewById<Button>(R.id.positive)!! }
    private val negativeButton: Button? by lazy { contentView.findViewById<Button>(R.id.negative) }
    private lateinit var dialog: AlertDialog

    init {
        titleView?.apply { text = title }
        messageView?.apply { text = message }
    }

    private fun hideIfBlank(text: TextView) {
        // Button extends TextView, so a button with no text is hidden by this check too.
        text.visibility = if (text.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun create(): AlertDialog {
        titleView?.apply { hideIfBlank(this) }
        messageView?.apply { hideIfBlank(this) }
        positiveButton.apply { hideIfBlank(this) }
        negativeButton?.apply { hideIfBlank(this) }

        // Hiding runs before the dialog is built, so a button whose setter was never called stays
        // hidden unless the layout gives it text.
        dialog = builder.setCancelable(false).create()

        val window = dialog.window
        // Fixes the dialog width, narrower on tablets
        val layoutParams = WindowManager.LayoutParams()
        if (window != null) {
            val alertContext = builder.context
            layoutParams.copyFrom(window.attributes)
            // The width is a share of the screen width. On a 1080-pixel phone, 1080 × 0.82 = 885.6
            // becomes 885 pixels; a tablet gets half the width.
            layoutParams.width = (alertContext.resources.displayMetrics.widthPixels * (if (alertContext.isTablet()) 0.5 else 0.82)).toInt()
        }
        window?.attributes = layoutParams
        return dialog
    }

    fun setNegativeButton(@StringRes textResource: Int, onClick: (Context.() -> Unit)? = null) {
        negativeButton?.apply {
            text = builder.context.getString(textResource)
            bindClick(onClick)
        }
    }

    fun setNegativeButton(text: CharSequence, onClick: (Context.() -> Unit)? = null) {
        negativeButton?.apply {
            this.text = text
            bindClick(onClick)
        }
    }

    fun setPositiveButton(@StringRes textResource: Int, onClick: (Context.() -> Unit)? = null) {
        positiveButton.apply {
            text = builder.context.getString(textResource)
            bindClick(onClick)
        }
    }

    fun setPositiveButton(text: CharSequence, onClick: (Context.() -> Unit)?) {
        positiveButton.apply {
            this.text = text
            bindClick(onClick)
        }
    }

    /**
     * A single button that only closes the dialog.
     */
    fun setDismissButton(@StringRes textResource: Int) {
        // No callback is passed, so a click only dismisses the dialog.
        setPositiveButton(textResource)
    }

    private fun Button.bindClick(onClick: (Context.() -> Unit)?) {
        // The callback runs with the button's own context as receiver, and the dismiss follows
        // once it returns.
        setOnClickListener { onClick?.let { click -> it.context.click() }; dialog.dismiss() }
    }
}
