package fr.taltanix.appfdj.common.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher sur le main thread. */
val MainDispatcher: CoroutineDispatcher = Dispatchers.Main

/** Dispatcher d'I/O.
 * Voir la javadoc de [kotlinx.coroutines.Dispatchers.IO].
 */
val IODispatcher: CoroutineDispatcher = Dispatchers.IO

/** Dispatcher d'I/O. */
@Suppress("unused")
private val RealIODispatcher: CoroutineDispatcher = Dispatchers.IO

/** Dispatcher par défaut.
 * Voir la javadoc de [kotlinx.coroutines.Dispatchers.Default].
 */
val DefaultDispatcher: CoroutineDispatcher = Dispatchers.Default

/**
 * Points to the same Dispatchers.Default instance as DefaultDispatcher.
 */
@Suppress("unused")
val RealDefaultDispatcher: CoroutineDispatcher = Dispatchers.Default
