/*
 * Shows the security settings from XmlRes.settings and keeps three switches in step with their
 * stores: biometric sign-in, sign-in at launch, and shake. Dependencies are injected in onAttach,
 * which runs before onCreatePreferences, so every later step can read them. bindPreferences runs
 * from both onViewCreated and onResume. It reads each switch's state from its store and installs a
 * change listener. Each listener sets the switch itself and writes the value to its store. It then
 * sends a click event for the matching AnalyticsScreen entry and returns false.
 */
package fr.taltanix.apps.maitre.myspace.views

import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.biometric2.AuthLaunchPreference
import app.biometric2.BiometricDataSource
import app.storage2.BetShakeSettings
import analytics.AnalyticsEvent
import di.ServiceProvider
import res.XmlRes

class SecuritySettingsFragment : PreferenceFragmentCompat() {

    /** By DI */
    lateinit var biometricDataSource: BiometricDataSource

    /** By DI */
    lateinit var authAtLaunchDataSource: AuthLaunchPreference

    /** By DI */
    lateinit var shakeDataSource: BetShakeSettings

    /** By DI */
    lateinit var analytics: AnalyticsEvent

    /** By DI */
    lateinit var trackers: TrackerCollection

    /* PreferenceFragmentCompat */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(XmlRes.settings, rootKey)
        // The switch is disabled when canAuthenticateBiometric returns false, and
        // bindBiometricPreference repeats this check on every bind.
        findPreference<Preference>("settings_auth_biometric_enabled")?.isEnabled = biometricDataSource.canAuthenticateBiometric()
    }

    /* PreferenceFragmentCompat */
    override fun onAttach(context: Context) {
        // Injection needs the application context to implement ServiceProvider; if it does not,
        // the cast throws.
        super.onAttach(context)
        ((requireContext().applicationContext) as ServiceProvider).service().injectSpaceFragment(this)
    }

    /* PreferenceFragmentCompat */
    override fun onResume() {
        super.onResume()
        // Binding again on resume makes the switches show the stores' current values, and the
        // previous listeners are replaced.
        bindPreferences()
    }

    /* PreferenceFragmentCompat */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first bind after the preference views exist.
        bindPreferences()
    }

    /**
     * Binds preferences initial values and sets change listeners
     */
    private fun bindPreferences() {
        bindBiometricPreference()
        bindAuthAtLaunchPreference()
        bindShakePreference()
        bindPlaceholder()
    }

    private fun bindBiometricPreference() {
        val id = "settings_auth_biometric_enabled"
        findPreference<SwitchPreferenceCompat>(id)?.let { preference ->
            val isFingerPrintAvailable = biometricDataSource.canAuthenticateBiometric()
            preference.isEnabled = isFingerPrintAvailable
            // The switch shows unchecked whenever biometrics are unavailable, even if the stored
            // flag is true; the stored flag is not changed here.
            preference.isChecked = isFingerPrintAvailable && biometricDataSource.isFingerPrintEnabled()
            preference.setOnPreferenceChangeListener { _, obj ->
                val value = obj == true
                preference.isChecked = value
                biometricDataSource.setFingerPrintEnabled(value)
                if (value) {
                    AnalyticsScreen.SETTINGS_BIOMETRIC_ACTIVATION
                } else {
                    AnalyticsScreen.SETTINGS_BIOMETRIC_DESACTIVATION
                }.apply {
                    trackers.pianoAnalytics.sendClickEvent(segments)
                }
                // Returning false tells the framework not to apply the change, so the switch only
                // flips because isChecked was set by hand above.
                false
            }
        }
    }

    private fun bindAuthAtLaunchPreference() {
        val id = "settings_auth_startup_enabled"
        findPreference<SwitchPreferenceCompat>(id)?.let { preference ->
            val enabled = authAtLaunchDataSource.isAuthentAtLaunchEnabled()
            preference.isChecked = enabled

            preference.setOnPreferenceChangeListener { _, obj ->
                val value = obj == true
                preference.isChecked = value
                authAtLaunchDataSource.setAuthentAtLaunchEnabled(value)

                if (value) {
                    AnalyticsScreen.SETTINGS_AUTHENT_AT_LAUNCH_ACTIVATION
                } else {
                    AnalyticsScreen.SETTINGS_AUTHENT_AT_LAUNCH_DESACTIVATION
                }.apply {
                    trackers.pianoAnalytics.sendClickEvent(segments)
                }

                false
            }
        }
    }

    private fun bindShakePreference() {
        val id = "settings_other_shake_and_flash"
        findPreference<SwitchPreferenceCompat>(id)?.let { preference ->
            preference.isChecked = shakeDataSource.isShakeEnabled
            preference.setOnPreferenceChangeListener { _, obj ->
                val value = obj == true
                preference.isChecked = value
                shakeDataSource.isShakeEnabled = value

                if (value) {
                    AnalyticsScreen.SETTINGS_SHAKE_N_FLASH_ACTIVATION
                } else {
                    AnalyticsScreen.SETTINGS_SHAKE_N_FLASH_DESACTIVATION
                }.apply {
                    trackers.pianoAnalytics.sendClickEvent(segments)
                }

                false
            }
        }
    }

    private fun bindPlaceholder() {
    }

    companion object {
        /**
         * The fragment takes no arguments; SettingsActivity adds it through this factory.
         */
        fun create() = SecuritySettingsFragment()
    }
}
