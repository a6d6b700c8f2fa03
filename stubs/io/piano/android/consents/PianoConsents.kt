// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents

import android.content.Context
import app.consent.ConsentMode
import app.consent.Purpose
import io.piano.android.consents.models.ConsentsConfiguration
import io.piano.android.consents.models.PurposeConsent

/** Consent modes per purpose, kept in memory. */
class PianoConsents private constructor(val configuration: ConsentsConfiguration) {
    @Volatile
    var consents: Map<Purpose, PurposeConsent> = emptyMap()
        private set

    /** Gives every known purpose the same mode. */
    fun setAll(mode: ConsentMode) {
        consents = listOf(Purpose.amPurpose, Purpose.cpPurpose, Purpose.adPurpose, Purpose.prPurpose)
            .associateWith { PurposeConsent(mode) }
    }

    companion object {
        @Volatile
        private var current: PianoConsents? = null

        @JvmStatic
        fun init(context: Context, configuration: ConsentsConfiguration): PianoConsents =
            PianoConsents(configuration).also { current = it }

        /** Throws IllegalStateException until [init] has run. */
        @JvmStatic
        fun getInstance(): PianoConsents = checkNotNull(current) { "PianoConsents is not initialized" }
    }
}
