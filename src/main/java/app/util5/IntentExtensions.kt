package app.util5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import lottery.format.R

/**
 * Builds an intent opening a mailer in Android OS with the recipient field auto-completed,
 * or returns null when no mailer is installed
 */
fun Context.sendMail(mail: String): Intent? {
  val intent = Intent(Intent.ACTION_SENDTO).apply {
    data = Uri.parse("mailto:")
    putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
  }

  // With no app able to handle the intent, shows a toast and returns null, so callers must check
  // for null.
  if (intent.resolveActivity(packageManager) != null) {
    return intent
  }
  Toast.makeText(this, "Il n'y a pas d'application de messagerie installée.", Toast.LENGTH_SHORT).show()
  return null
}

/**
 * Open a chooser to view the Uri
 */
fun Context.chooseViewer(uri: Uri): Intent {
  val title =getString(R.string.chooser_open_with )
  // NEW_TASK lets the chooser start from a context that is not an activity.
  return Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun Context.dialPhone(data: String): Intent {
  // Text already starting with "tel:" is parsed as is; anything else is wrapped as the
  // scheme-specific part so it gets encoded.
  val uri = if (data.startsWith("tel:")) Uri.parse(data) else Uri.fromParts("tel", data, null)
  return Intent.createChooser(Intent(Intent.ACTION_DIAL, uri), getString(R.string.chooser_call_with))
}
