package myspace

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.bet.navigation.BetLegacyIntents
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.myspace.views.SettingsActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowSensor
import start.AppStartRunner
import start.StartDriver
import ui.resources.ViewIds

/**
 * The settings, opened by the app's "settings" link: biometric sign-in can be switched on a phone
 * whose biometrics can authenticate (Robolectric's biometric manager stands for the hardware) and
 * not on one without; switching off "shake and flash" is stored and the Loto bet screen then no
 * longer listens to the accelerometer.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {

    private fun openSettings(driver: StartDriver): FragmentActivity {
        val app = driver.application
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://settings"))).create()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first()
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        driver.settle(1500)
        return settings
    }

    private fun switch(activity: FragmentActivity, key: String): SwitchPreferenceCompat =
        activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single().findPreference(key)!!

    /** The classic Loto bet screen, where shaking fills a grid, opened as the app's routing does. */
    private fun openLotoBet(driver: StartDriver) = Robolectric.buildActivity(
        BetLegacyActivity::class.java,
        BetLegacyIntents.createLegacyIntent(driver.application, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC)
            .toIntent().addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
    ).setup().also { bet ->
        driver.settle(15000) { (bet.get().findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        driver.settle(1000)
        assertTrue((bet.get().findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0)
    }

    private fun shakeListened(sensors: org.robolectric.shadows.ShadowSensorManager) = sensors.listeners.any { it is app.shake.ShakeDetector }

    @Test
    fun `biometric sign-in follows the phone's biometrics, and shake and flash switched off is kept and stops the bet screen's shake`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)

        // Shake and flash is on at first: the bet screen listens to the accelerometer.
        val first = openLotoBet(driver)
        assertTrue(shakeListened(sensors))
        first.pause().stop().destroy()

        // A phone whose biometrics can authenticate: the switch is offered, on by default.
        biometrics.setCanAuthenticate(true)
        val settings = openSettings(driver)
        val biometric = switch(settings, "settings_auth_biometric_enabled")
        assertTrue(biometric.isEnabled)
        assertTrue(biometric.isChecked)
        // The user switches it off: kept off when the screen is opened again.
        biometric.performClick()
        driver.settle(500)
        assertFalse(biometric.isChecked)

        // Shake and flash, on by default; the user switches it off.
        val shake = switch(settings, "settings_other_shake_and_flash")
        assertTrue(shake.isChecked)
        shake.performClick()
        driver.settle(500)
        assertFalse(shake.isChecked)
        assertFalse(app.getSharedPreferences("BetShakePref", Context.MODE_PRIVATE).getBoolean("SHAKE_ENABLED", true))

        // Opened again on a phone without biometrics: the biometric switch is off and not offered;
        // shake and flash stays off.
        biometrics.setCanAuthenticate(false)
        val again = openSettings(driver)
        assertFalse(switch(again, "settings_auth_biometric_enabled").isEnabled)
        assertFalse(switch(again, "settings_auth_biometric_enabled").isChecked)
        assertFalse(switch(again, "settings_other_shake_and_flash").isChecked)
        // Back on a phone with biometrics, the user's choice (off) is what the switch shows.
        biometrics.setCanAuthenticate(true)
        val third = openSettings(driver)
        assertTrue(switch(third, "settings_auth_biometric_enabled").isEnabled)
        assertFalse(switch(third, "settings_auth_biometric_enabled").isChecked)

        // The bet screen no longer listens to the accelerometer now that shake and flash is off.
        openLotoBet(driver)
        assertFalse(shakeListened(sensors))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
