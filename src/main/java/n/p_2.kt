package n

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * androidx.biometric's BiometricManager under its renamed name: g(context) is from(context) and
 * a(authenticators) is canAuthenticate(authenticators).
 */
class p_2 private constructor(private val manager: BiometricManager) {

    fun a(authenticators: Int): Int = manager.canAuthenticate(authenticators)

    companion object {
        @JvmStatic
        fun g(context: Context): p_2 = p_2(BiometricManager.from(context))
    }
}
