/*
 * Adds a fixed set of device, OS, locale, connectivity and app-package properties to every event
 * in a batch. Display size, package info, locale, connection type and build fields are read once
 * per process call and shared by all events in that batch. The timestamp is the one exception: it
 * is read inside the per-event mapping. Package properties are appended only when the provider
 * returns package info. When the configured necessity is ALWAYS, the connection type is reported
 * as OFFLINE instead of being queried.
 */
package app.analytics.enrich

import android.os.Build
import app.analytics2.ConnectionType
import app.analytics2.Event
import app.analytics2.NameValidator
import app.analytics2.Necessity
import app.analytics2.Property
import app.lifecycle2.AnalyticsConfiguration
import app.lifecycle2.DeviceInfoProvider
import java.util.Locale

/**
 * Enriches each outgoing [Event] with standard device, app and connectivity properties.
 */
class DeviceContextEnricher(
    private val configuration: AnalyticsConfiguration,
    private val deviceInfoProvider: DeviceInfoProvider
) : EventProcessor {

    override fun process(events: List<Event>): List<Event> {
        // The width and height in pixels are read from the display metrics once and destructured
        // from a Pair, so every event in the batch gets the same screen size.
        val (width, height) = deviceInfoProvider.displayMetrics
            .let { it.widthPixels to it.heightPixels }
        val packageInfo = deviceInfoProvider.packageInfo

        // Package properties are only added when the package info is available
        val packageProperties = if (packageInfo != null) {
            val appName = packageInfo.packageName
            val appVersion = packageInfo.versionName
            setOf(
                Property(NameValidator.APP_PACKAGE, appName),
                Property(NameValidator.APP_VERSION, appVersion)
            )
        } else {
            emptySet()
        }
        val deviceLanguage = Locale.getDefault().language
        val deviceCountry = Locale.getDefault().country
        // With Necessity.ALWAYS the provider's connection type is never queried, and every event
        // gets OFFLINE's key.
        val connectivityType =
            if (configuration.necessity == Necessity.ALWAYS) ConnectionType.OFFLINE
            else deviceInfoProvider.connectionType

        val osVersion = Build.VERSION.RELEASE
        val osName = "android"
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL

        // These properties are added whether or not the event already carries a property with the
        // same name. The timestamp is computed per event as whole seconds, using integer division
        // that truncates. For example, 1,700,000,000,999 ms gives 1,700,000,000.
        return events.map { event ->
            val builder = event.toBuilder()
                .addProperties(
                    Property(NameValidator.SCREEN_WIDTH, width),
                    Property(NameValidator.SCREEN_HEIGHT, height),
                    Property(NameValidator.OS, osName),
                    Property(NameValidator.OS_VERSION, osVersion),
                    Property(NameValidator.OS_NAME_VERSION, "$osName $osVersion"),
                    Property(NameValidator.DEVICE_MANUFACTURER, deviceManufacturer),
                    Property(NameValidator.DEVICE_MODEL, deviceModel),
                    Property(
                        NameValidator.TIMESTAMP, System.currentTimeMillis() / 1000
                    ),
                    Property(NameValidator.LANGUAGE, deviceLanguage),
                    Property(NameValidator.COUNTRY, deviceCountry),
                    Property(NameValidator.CONNECTION_TYPE, connectivityType.key),
                    Property(NameValidator.PLATFORM, "android"),
                    Property(NameValidator.SDK_VERSION, "3.4.1"),
                )
                .addProperties(packageProperties)
            builder.build()
        }
    }

    companion object
}
