package dateinterop

import java.time.Instant
import java.util.Date

/**
 * The instant of a java.util.Date.
 */
fun Date.toInstantCompat(): Instant = Instant.ofEpochMilli(time)
