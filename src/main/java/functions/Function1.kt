package functions

/**
 * Kotlin's one-argument function type, under its renamed name.
 */
typealias Function1<P1, R> = kotlin.jvm.functions.Function1<P1, R>
