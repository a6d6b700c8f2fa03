package ap0

/**
 * The Kotlin standard error thrown for a case with no implementation, under its renamed name.
 */
typealias r_2 = NotImplementedError
