/*
 * Wraps one read-only value of any type, null included.
 */
package app.ui.common

class ValueHolder<T>(val value: T)
