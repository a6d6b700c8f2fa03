/*
 * Abstract base with an internal constructor, so only this module can subclass it; takes cause
 * first and passes it to Exception as (message, cause).
 */
package com.fenrario.renvilin.models.exceptions

abstract class RenviLinException internal constructor(
    cause: Throwable? = null,
    message: String? = null
) : Exception(message, cause)
