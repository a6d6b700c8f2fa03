/*
 * Builds and at once shows non-cancelable AlertDialogs, either with a single button or with yes
 * and no buttons. The default and yes/no variants take their title from the dialog_title string
 * resource, while createDialog is given its title by the caller. Each method logs its texts
 * through Timber before building and returns the dialog already on screen.
 */
package app.ui.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import common.R
import timber.log.Timber

object DialogUtils {

  private fun getDialogTitle(context: Context): String = context.getString(R.string.dialog_title)

  @JvmStatic
  fun createDefaultDialog(context: Context, message: String?, buttonText: String?) = createDialog(
    context = context,
    title = getDialogTitle(context),
    message = message,
    buttonText = buttonText,
  )

  fun createDialog(context: Context, title: String?, message: String?, buttonText: String?): AlertDialog {
    Timber.tag("DialogUtils").d("Using message %s with title %s and action button %s", message, title, buttonText)

    // Not cancelable, so the back key and outside taps leave it open; the positive button has a
    // null listener, so tapping it only dismisses. apply hands back the dialog after show().
    return AlertDialog.Builder(context)
      .setTitle(title)
      .setMessage(message)
      .setCancelable(false)
      .setPositiveButton(buttonText, null)
      .create()
      .apply { show() }
  }

  @JvmStatic
  fun createYesNoDialog(
    context: Context,
    message: String?,
    yesMessage: String?,
    noMessage: String?,
    yesListener: DialogInterface.OnClickListener?,
    noListener: DialogInterface.OnClickListener?,
  ): AlertDialog {
    val title = getDialogTitle(context)
    Timber.tag("DialogUtils").d("Using message %s with title %s and action button %s and %s", message, title, yesMessage, noMessage)

    return AlertDialog.Builder(context)
      .setTitle(title)
      .setMessage(message)
      .setCancelable(false)
      .setPositiveButton(yesMessage, yesListener)
      .setNegativeButton(noMessage, noListener)
      .create()
      .apply { show() }
  }
}
