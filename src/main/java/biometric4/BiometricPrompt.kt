/*
 * Wraps androidx.biometric.BiometricPrompt for login and account association, tying each shown
 * prompt to an AuthAction and routing the result to a Callback. The wrapper and its PromptCallback
 * share one TriggerHolder: showPrompt stores the trigger, and the success or error handler reads
 * and clears it before calling onSucceeded or onCanceled, so a non-null trigger means a prompt is
 * in progress. fromFragment carries the previous prompt's trigger into the new holder, so a result
 * arriving after the fragment is rebuilt still finds its action; fromActivity starts empty.
 * Callbacks run on the main executor.
 */
package biometric4

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import annotations.MethodAnnotation
import biometric.resources.BiometricStrings
import biometric2.AuthAction
import biometric2.BiometricAssociation
import design.StringIds
import logging.AppLogger
import javax.crypto.Cipher

class BiometricPrompt private constructor(
        private val resources: Resources,
        private val triggerHolder: TriggerHolder,
        private val prompt: androidx.biometric.BiometricPrompt
) {

    fun authenticate(cipher: Cipher, trigger: AuthAction.SimpleAction) {
        val title = resources.getString(BiometricStrings.LOGIN_TITLE)
        val description = resources.getString(BiometricStrings.LOGIN_DESCRIPTION)
        showPrompt(cipher, title, description, trigger)
    }

    /**
     * Formats the account email into the description and wraps data.payload in a PayloadAction as
     * the trigger, so success delivers that payload with the cipher taken from data.
     */
    fun associate(data: BiometricAssociation) {
        val cipher = data.cipher
        val title = resources.getString(BiometricStrings.ASSOCIATION_TITLE)
        val description = resources.getString(BiometricStrings.ASSOCIATION_DESCRIPTION, data.email)
        showPrompt(cipher, title, description, AuthAction.PayloadAction(data.payload))
    }

    /**
     * Does nothing unless a trigger is held, that is, unless a prompt is in progress.
     */
    fun cancel() {
        if (triggerHolder.trigger == null) return
        prompt.cancelAuthentication()
    }

    private fun showPrompt(cipher: Cipher, title: String, description: String, trigger: AuthAction) {
        // A prompt already in progress is cancelled before its trigger is replaced by the new one.
        if (triggerHolder.trigger != null) {
            prompt.cancelAuthentication()
        }
        triggerHolder.trigger = trigger
        // No confirmation tap is needed after a match, and the negative button uses the shared
        // cancel string.
        val info = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setDescription(description)
                .setNegativeButtonText(resources.getString(StringIds.CANCEL))
                .setConfirmationRequired(false)
                .build()
        prompt.authenticate(info, androidx.biometric.BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Extends LifecycleOwner so PromptCallback can read the lifecycle state when deciding whether
     * an ERROR_CANCELED counts as a cancel.
     */
    interface Callback: LifecycleOwner {
        fun onSucceeded(trigger: AuthAction, cipher: Cipher)
        fun onCanceled(trigger: AuthAction?, canceled: Boolean)
    }

    companion object Factory {


        private fun createCallback(callback: Callback, holder: TriggerHolder): PromptCallback {
            return PromptCallback(callback, holder)
        }

        @MethodAnnotation
        fun fromFragment(fragment: Fragment, previousPrompt: BiometricPrompt?, callback: Callback): BiometricPrompt {
            // Only the in-flight trigger is copied from the previous prompt; the androidx prompt
            // and its callback are new.
            val trigger = previousPrompt?.triggerHolder?.trigger
            val holder = TriggerHolder(trigger = trigger)
            val resources = fragment.resources
            val executor = ContextCompat.getMainExecutor(fragment.requireContext())
            val cb = createCallback(callback, holder)
            val prompt = androidx.biometric.BiometricPrompt(fragment, executor, cb)
            return BiometricPrompt(resources, holder, prompt)
        }

        @MethodAnnotation
        fun fromActivity(activity: FragmentActivity, callback: Callback): BiometricPrompt {
            val holder = TriggerHolder()
            val resources = activity.resources
            val executor = ContextCompat.getMainExecutor(activity)
            val cb =  createCallback(callback, holder)
            val prompt = androidx.biometric.BiometricPrompt(activity, executor, cb)
            return BiometricPrompt(resources, holder, prompt)
        }

        private class PromptCallback(
                private val callback: Callback,
                private val holder: TriggerHolder
        ) : androidx.biometric.BiometricPrompt.AuthenticationCallback() {

            /**
             * Every error ends the prompt: the trigger is cleared and passed on even if null,
             * together with whether it counts as a cancel.
             */
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                val state = callback.lifecycle.currentState
                AppLogger.tag("BiometricPrompt").warn("Authentication error %s: %s (callback lifecycle is %s)",
                        errorCode, errString, state)

                val trigger = holder.trigger
                if (trigger == null) {
                    AppLogger.tag("BiometricPrompt").error("trigger should not be null")
                }
                holder.trigger = null

                // && binds tighter than ||, so canceled is true for the negative button, for a
                // user cancel, or for ERROR_CANCELED only when the callback's lifecycle is below
                // STARTED. For example, ERROR_CANCELED while STARTED gives false.
                val canceled = errorCode == androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON // Cancelled with the negative button.
                        || errorCode == androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED // Cancelled by user.
                        || errorCode == androidx.biometric.BiometricPrompt.ERROR_CANCELED // Cancelled while the callback is not started.
                        && !state.isAtLeast(Lifecycle.State.STARTED)

                callback.onCanceled(trigger, canceled)
            }

            /**
             * Only logs: a rejected biometric leaves the prompt open for another try, so the
             * trigger is kept.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

                AppLogger.tag("BiometricPrompt").info("Authentication failed")
            }

            override fun onAuthenticationSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                AppLogger.tag("BiometricPrompt")
                        .info("Authentication was successful")

                // A missing trigger, crypto object or cipher is reported as onCanceled with
                // canceled false. The trigger is cleared before the crypto checks.
                val trigger = holder.trigger
                if (trigger == null) {
                    AppLogger.tag("BiometricPrompt").error("trigger must not be null")
                    callback.onCanceled(null, false)
                    return
                }
                holder.trigger = null

                val cryptoObject = result.cryptoObject
                if (cryptoObject == null) {
                    AppLogger.tag("BiometricPrompt")
                            .error("cryptoObject must not be null")
                    callback.onCanceled(trigger, false)
                    return

                }

                val cipher = cryptoObject.cipher
                if (cipher == null) {
                    AppLogger.tag("BiometricPrompt")
                            .error("cipher must not be null")
                    callback.onCanceled(trigger, false)
                    return
                }

                callback.onSucceeded(trigger, cipher)
            }
        }
    }

    /**
     * Mutable cell shared by the wrapper and its PromptCallback; null means no prompt is in
     * progress.
     */
    private class TriggerHolder(var trigger: AuthAction? = null)
}
