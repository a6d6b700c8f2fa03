package ap0

/**
 * The Kotlin standard annotation that lets public inline code reach an internal declaration,
 * under its renamed name.
 */
typealias e_2 = PublishedApi
