/*
 * Hands out one shared empty stack-trace array instead of allocating a new one on each call.
 */
package ui.layout

private val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

fun emptyStackTrace(): Array<StackTraceElement> = EMPTY_STACK_TRACE
