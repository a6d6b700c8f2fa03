@file:JvmName("AtomicReferenceActual")

package fr.taltanix.appfdj.common.core.utils

/** Sans effet sur la JVM. */
@Suppress("EXPERIMENTAL_API_USAGE", "FunctionName")
fun Any.ensureNeverFrozen(): Unit{}
