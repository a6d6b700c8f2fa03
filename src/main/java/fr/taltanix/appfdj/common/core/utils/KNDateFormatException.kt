/*
 * Exception data class whose optional message is also passed to Exception.
 */
package fr.taltanix.appfdj.common.core.utils

data class KNDateFormatException(override val message: String? = null ) : Exception(message)
