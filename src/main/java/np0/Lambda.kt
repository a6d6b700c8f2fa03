package np0

/**
 * Kotlin's base class of compiled lambdas (it carries the arity), under its renamed name.
 */
typealias Lambda<R> = kotlin.jvm.internal.Lambda<R>
