/*
 * Headless retained fragment that runs biometric login for an AuthManagerImpl. attach adds it to a
 * FragmentManager, and requestAuthentication gets a cipher and shows the BiometricPrompt. The
 * prompt's callback then reports success or fallback to the manager. Requests made before the
 * fragment is resumed wait in pendingTrigger and are replayed from onResume. The prompt is rebuilt
 * in onActivityCreated from the previous one, so an in-flight trigger survives; it is cancelled in
 * onPause and dropped in onDestroy.
 */
package biometric4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import di.coreComponent
import biometric2.AuthAction
import fr.taltanix.apps.maitre.account.auth.presenter.AuthManagerImpl
import javax.crypto.Cipher

class BiometricFragment : Fragment() {

    init {
        // Keeps this instance across configuration changes, so authManager and prompt outlive the
        // activity and onActivityCreated can hand the old prompt to fromFragment.
        retainInstance = true
    }

    private var authManager: AuthManagerImpl? = null
    private var prompt: BiometricPrompt? = null
    private var pendingTrigger: AuthAction.SimpleAction? = null

    /**
     * Below RESUMED the trigger waits for onResume; only the last one waits, because a later call
     * overwrites it.
     */
    fun requestAuthentication(trigger: AuthAction.SimpleAction) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingTrigger = null
            authenticate(trigger)
        } else {
            pendingTrigger = trigger
        }
    }

    private fun authenticate(trigger: AuthAction.SimpleAction) {
        // A null cipher ends the request with no callback. A null prompt, before onActivityCreated
        // or after onDestroy, goes straight to the fallback with canceled false.
        val cipher = obtainAuthManager().getBiometricCipher(this)
        cipher?.let {
            val p = prompt
            if (p == null) {
                obtainAuthManager().onBiometricFallback(requireActivity(), trigger, false)
                return
            }
            p.authenticate(it, trigger)
        }
    }

    private fun obtainAuthManager(): AuthManagerImpl {
        var mgr = authManager
        // Set by attach for new instances; otherwise fetched from the core component on first use,
        // which needs the fragment attached.
        if (mgr == null) {
            val context = requireContext()
            mgr = AuthManagerImpl.getInstance(context.coreComponent.getAppManager())
            authManager = mgr
        }
        return mgr
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        prompt = BiometricPrompt.fromFragment(this, prompt, object : BiometricPrompt.Callback {
            override fun onSucceeded(trigger: AuthAction, cipher: Cipher) {
                obtainAuthManager().onCryptoAuthenticated(activity, trigger, cipher)
            }

            override fun onCanceled(trigger: AuthAction?, canceled: Boolean) {
                obtainAuthManager().onBiometricFallback(activity, trigger, canceled)
            }

            override val lifecycle: Lifecycle
                get() = this@BiometricFragment.lifecycle

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        prompt = null
    }

    override fun onPause() {
        super.onPause()
        prompt?.cancel()
    }

    override fun onResume() {
        super.onResume()
        pendingTrigger?.let {
            pendingTrigger = null
            authenticate(it)
        }
    }

    companion object HeadlessFactory {
        private const val TAG = "biometric:HeadlessFragment"

        fun attach(authManagerImpl: AuthManagerImpl, manager: FragmentManager): BiometricFragment {
            // An existing BiometricFragment is reused and keeps its own authManager. A fragment of
            // another type under the tag is removed, and commitNow adds the new one before
            // returning.
            val fragment = manager.findFragmentByTag(TAG)
            val old = fragment as? BiometricFragment
            val instance: BiometricFragment
            if (old == null) {
                instance = BiometricFragment()
                instance.authManager = authManagerImpl
                manager.beginTransaction()
                        .apply { if (fragment != null) remove(fragment) }
                        .add(instance, TAG)
                        .commitNow()
            } else {
                instance = old
            }
            return instance
        }
    }
}
