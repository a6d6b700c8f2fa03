/*
 * Builds a chooser for an ACTION_SENDTO intent aimed at the given URI. When no activity on the
 * device accepts a message/rfc822 send, it shows a short toast and returns null instead, and the
 * caller starts any returned intent.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class MailIntentHelper {

    fun createMailIntent(context: Context, intentData: Uri): Intent? {
        val handler = queryMailApp(context)
        return if (handler)
            createChooserIntent(intentData)
        else {
            Toast.makeText(context, "Il n'y a pas d'application de messagerie installée.", Toast.LENGTH_SHORT).show()
            null
        }
    }

    private fun createChooserIntent(intentData: Uri): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = intentData
        return Intent.createChooser(intent, "")
    }

    companion object Lookup {
        private fun queryMailApp(context: Context): Boolean {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            // Zero matching activities means false, which makes createMailIntent return null.
            return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        }
    }
}
