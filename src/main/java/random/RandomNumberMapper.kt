package random

import kotlin.random.Random

/**
 * Random digits for the tracking URLs, so that no cache answers a repeated request.
 */
class RandomNumberMapper(private val random: Random = Random.Default) {

    /**
     * A string of [length] random decimal digits.
     */
    fun randomNumber(length: Int): String =
        (1..length).joinToString(separator = "") { random.nextInt(10).toString() }
}
