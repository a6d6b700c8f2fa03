package text.style.android

import android.text.style.TtsSpan
import c3.m0_2
import c3.a
import c3.o0_2

/**
 * Converts this annotation to an Android [TtsSpan].
 */
internal fun m0_2.toTtsSpan(): TtsSpan = when (this) {
    is o0_2 -> toVerbatimTtsSpan()
}

/**
 * Builds a verbatim [TtsSpan] from this annotation's text.
 */
internal fun o0_2.toVerbatimTtsSpan(): TtsSpan = TtsSpan.VerbatimBuilder(a()).build()
