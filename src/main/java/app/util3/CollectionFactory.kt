/*
 * Factories that return a ConcurrentHashMap and LinkedList-backed lists behind Kotlin's mutable
 * interfaces.
 */
package app.util3

import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

fun <K, V> newConcurrentMap(): MutableMap<K, V> = ConcurrentHashMap()

fun <T> newList(): MutableList<T> = LinkedList()

fun <T> copyToList(c: Collection<T>): MutableList<T> = LinkedList(c)
