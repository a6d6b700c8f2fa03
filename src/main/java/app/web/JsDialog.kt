/*
 * Shows an AlertDialog for a WebView's JavaScript alert, confirm, prompt or beforeunload request
 * and reports the user's answer back to the waiting JsResult. A factory method wraps the result in
 * a DialogAction subclass. show() picks the title, message and button labels from that action. The
 * action itself is then registered as the cancel and click listener, so each way of closing the
 * dialog ends in confirm or cancel. For prompts, show() must hand the input field to the action
 * before the dialog can be clicked.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.ui.binding2.InputFieldBinding
import app.strings.CommonStrings
import java.net.MalformedURLException
import java.net.URL

class JsDialog private constructor(private val action: DialogAction, private val url: String, private val message: String?) {

    fun show(context: Activity) {
        val title: String
        val dialogMessage: String?
        val positive: Int
        val negative: Int
        // Only Confirm gets fixed title and message texts, with the page message formatted into
        // the message. Alert, Prompt and BeforeUnload all take the else branch, with an
        // origin-based title and OK/Cancel labels.
        when (action) {
            is DialogAction.Confirm -> {
                title = context.getString(CommonStrings.js_dialog_confirm_title)
                dialogMessage = context.getString(CommonStrings.js_dialog_confirm_message, message)
                positive = CommonStrings.js_dialog_confirm_positive
                negative = CommonStrings.js_dialog_confirm_negative
            }

            else -> {
                title = titleFor(context, url)
                dialogMessage = message
                positive = android.R.string.ok
                negative = android.R.string.cancel
            }
        }
        // One action object serves as both the cancel listener and the positive-button listener,
        // so back or an outside tap calls result().cancel() and the positive button calls
        // accept().
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setOnCancelListener(action)
            .setPositiveButton(positive, action)

        // A prompt shows the page message as a label above an input prefilled with defaultValue,
        // so dialogMessage goes unused here.
        if (action is DialogAction.Prompt) {
            val dialogBinding = InputFieldBinding.inflate(LayoutInflater.from(context))
            dialogBinding.labelText.text = message
            dialogBinding.inputEditText.setText(action.defaultValue)
            // This has to happen before builder.show(), because Prompt.accept reads the lateinit
            // editText and would throw if it were never set.
            action.editText = dialogBinding.inputEditText
            builder.setView(dialogBinding.root)
        } else {
            builder.setMessage(dialogMessage)
        }

        // An alert keeps a single OK button, while the other three kinds get a negative button
        // that cancels the result.
        if (action !is DialogAction.Alert) {
            builder.setNegativeButton(negative, action)
        }
        builder.show()
    }

    /**
     * Turns dialog callbacks into exactly one JsResult outcome: positive goes to accept(), while
     * negative or cancel goes to cancel().
     */
    private sealed class DialogAction : DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

        abstract fun result(): JsResult

        protected open fun accept() {
            result().confirm()
        }

        override fun onCancel(dialog: DialogInterface) {
            result().cancel()
        }

        /**
         * Only positive and negative are handled, which matches the only buttons show() adds.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> accept()
                DialogInterface.BUTTON_NEGATIVE -> result().cancel()
            }
        }

        class Alert(private val result: JsResult) : DialogAction() {
            override fun result(): JsResult = result
        }

        class Confirm(private val result: JsResult) : DialogAction() {
            override fun result(): JsResult = result
        }

        /**
         * Confirms with the typed text rather than a bare confirm, reading the field that show()
         * assigns.
         */
        class Prompt(val defaultValue: String?, private val promptResult: JsPromptResult) : DialogAction() {

            override fun accept() {
                result().confirm(editText.text.toString())
            }

            override fun result(): JsPromptResult = promptResult

            lateinit var editText: EditText
        }

        class BeforeUnload(private val result: JsResult) : DialogAction() {
            override fun result(): JsResult = result
        }
    }

    companion object Factory {

        fun alert(url: String, message: String?, result: JsResult): JsDialog = JsDialog(DialogAction.Alert(result), url, message)

        fun confirm(url: String, message: String?, result: JsResult): JsDialog = JsDialog(DialogAction.Confirm(result), url, message)

        fun prompt(url: String, message: String?, defaultValue: String?, result: JsPromptResult): JsDialog =
            JsDialog(DialogAction.Prompt(defaultValue, result), url, message)

        fun beforeUnload(url: String, message: String?, result: JsResult): JsDialog = JsDialog(DialogAction.BeforeUnload(result), url, message)

        private fun titleFor(context: Context, url: String): String {
            var title = url
            if (URLUtil.isDataUrl(url)) {
                title = context.getString(CommonStrings.js_dialog_data_url_title)
            } else {
                try {
                    val parsed = URL(url)
                    title = context.getString(CommonStrings.js_dialog_origin_title, "${parsed.protocol}://${parsed.host}")
                } catch (ignored: MalformedURLException) {
                    // If it isn't a valid URL, just use whatever we originally had.
                }
            }

            return title
        }
    }
}
