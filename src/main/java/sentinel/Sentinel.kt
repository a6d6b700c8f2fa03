/*
 * Sealed covariant marker root: out T makes, for example, Sentinel<String> a subtype of
 * Sentinel<Any>.
 */
package sentinel

sealed class Sentinel<out T>
