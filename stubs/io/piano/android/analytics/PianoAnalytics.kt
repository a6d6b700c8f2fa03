// Stand-in for the Piano analytics SDK (not served): lets the app's calls run; sends nothing.
package io.piano.android.analytics

import android.content.Context
import app.analytics2.ContextProperty
import app.analytics2.Event
import io.piano.android.analytics.model.User
import io.piano.android.consents.PianoConsents
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Analytics client: user and context properties are kept in memory; events are dropped. */
class PianoAnalytics private constructor(
    val configuration: Configuration,
    val pianoConsents: PianoConsents?,
) {
    private val visitorId = UUID.randomUUID().toString()

    val userStorage = UserStorage()

    val contextPropertiesStorage = ContextPropertiesStorage()

    /** A visitor id made once per process; no advertising id is read. */
    fun getVisitorId(): String = visitorId

    fun sendEvents(vararg events: Event) {}

    class UserStorage {
        @Volatile
        var currentUser: User? = null
    }

    class ContextPropertiesStorage {
        private val properties = CopyOnWriteArrayList<ContextProperty>()

        fun add(property: ContextProperty) {
            properties.add(property)
        }
    }

    companion object {
        @Volatile
        private var current: PianoAnalytics? = null

        @JvmStatic
        fun init(context: Context, configuration: Configuration, pianoConsents: PianoConsents? = null): PianoAnalytics =
            PianoAnalytics(configuration, pianoConsents).also { current = it }

        /** Throws IllegalStateException until [init] has run. */
        @JvmStatic
        fun getInstance(): PianoAnalytics = checkNotNull(current) { "PianoAnalytics is not initialized" }
    }
}
