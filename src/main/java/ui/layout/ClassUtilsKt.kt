/*
 * Compares or returns the runtime Java class of any object.
 */
package ui.layout

inline fun Any.isSameClass(other: Any): Boolean {
    return javaClass == other.javaClass
}

inline fun Any.classOf(): Any {
    return javaClass
}
