// Stand-in for Firebase Remote Config (not served): values come from the defaults set by the app, and from the
// app server's stand-in when the app is pointed at one (a fetch).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Key/value settings of the app. [setDefaultsAsync] stores the defaults read from an XML resource
 * (`<defaultsMap><entry><key/><value/></entry></defaultsMap>`); the getters read them, or the
 * static defaults (false, 0) for an unknown key. [fetchAndActivate] reads the values of the app
 * server's stand-in (`GET <app.server.url>/firebase/remote-config`, a JSON object of keys and
 * values), which then win over the defaults; with no stand-in set it completes at once with false.
 */
open class FirebaseRemoteConfig protected constructor(private val context: Context) {

    private val defaults = ConcurrentHashMap<String, String>()

    /** The values of the last fetch. */
    private val fetched = ConcurrentHashMap<String, String>()

    /** Settings given by the app (fetch interval, timeout); the stand-in's fetch does not use them. */
    @Volatile
    private var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val values = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        TAG_KEY -> key = parser.text
                        TAG_VALUE -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == TAG_ENTRY) {
                            val entryKey = key
                            val entryValue = value
                            if (entryKey != null && entryValue != null) values[entryKey] = entryValue
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        }
        defaults.clear()
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /**
     * Fetches and activates the stand-in's values (true); fails if the stand-in has none. With no
     * stand-in set, completes at once with false and the active values do not change.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val server = System.getProperty(SERVER_PROPERTY) ?: return Tasks.forResult(false)
        return Tasks.call(FETCHER) {
            val json = JSONObject(URL(server.trimEnd('/') + FETCH_PATH).readText())
            val values = json.keys().asSequence().associateWith { json.get(it).toString() }
            fetched.clear()
            fetched.putAll(values)
            true
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = fetched[key] ?: defaults[key] ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            TRUE_REGEX.matches(value) -> true
            FALSE_REGEX.matches(value) -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }
    }

    fun getLong(key: String): Long {
        val value = fetched[key] ?: defaults[key] ?: return DEFAULT_VALUE_FOR_LONG
        return value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
    }

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L

        /** The app server's address (the app's own setting), and where the stand-in serves the values. */
        private const val SERVER_PROPERTY = "app.server.url"
        private const val FETCH_PATH = "/firebase/remote-config"
        private val FETCHER = Executors.newSingleThreadExecutor { task -> Thread(task, "remote-config").apply { isDaemon = true } }

        private const val TAG_ENTRY = "entry"
        private const val TAG_KEY = "key"
        private const val TAG_VALUE = "value"
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val instances = ConcurrentHashMap<String, a_2>()

        /** One instance per Firebase app; it is made as [a_2], this class under its renamed name. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instanceOf(app)

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        internal fun instanceOf(app: FirebaseApp): a_2 =
            instances.getOrPut(app.name) { a_2(app.applicationContext) }
    }
}
