package androidx.lifecycle

/**
 * The lifecycle library's Lifecycle under its renamed name.
 */
typealias p_2 = Lifecycle
