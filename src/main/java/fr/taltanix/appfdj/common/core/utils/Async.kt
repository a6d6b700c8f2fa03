package fr.taltanix.appfdj.common.core.utils

import kotlinx.coroutines.delay

/**
 * Fonction wrapper de [delay].
 */
suspend fun await(timeMillis: Long) = delay(timeMillis)
