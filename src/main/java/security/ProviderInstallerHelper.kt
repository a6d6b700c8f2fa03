package security

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Brings the security provider up to date through Play services before the app makes its first
 * network call.
 */
object ProviderInstallerHelper {

    interface Listener {
        /**
         * Play services could not update the provider; recoveryIntent is the resolution Play
         * services offers, if any.
         */
        fun onPlayServicesUnavailable(errorCode: Int, recoveryIntent: Intent?)

        /**
         * Called once the install attempt is over, whether it succeeded or not.
         */
        fun handleIncomingIntent()
    }

    fun installIfNeededAsync(context: Context, listener: Listener) {
        ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                listener.handleIncomingIntent()
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                listener.onPlayServicesUnavailable(errorCode, recoveryIntent)
                listener.handleIncomingIntent()
            }
        })
    }
}
