/*
 * Formats an object as its class name, '@', and its identity hash in hexadecimal.
 */
package app.ext

fun Any.identityString(): String {
    return "${this.javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"
}
