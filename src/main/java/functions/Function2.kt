package functions

/**
 * Kotlin's two-argument function type, under its renamed name.
 */
typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
