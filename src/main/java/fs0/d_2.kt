package fs0

import java.nio.charset.Charset

/** Kotlin's Charsets under the name the shared code uses: b is UTF-8. */
object d_2 {
    @JvmField
    val b: Charset = Charsets.UTF_8
}
