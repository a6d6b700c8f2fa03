/*
 * Single marker instance of Sentinel, visible only inside this file.
 */
package sentinel

private object NoValue : Sentinel<Any>()
