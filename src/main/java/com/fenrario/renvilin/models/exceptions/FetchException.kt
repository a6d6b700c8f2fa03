package com.fenrario.renvilin.models.exceptions

/**
 * Internal, so callers outside this module catch it as RenviLinException. Cause and message may
 * be null.
 */
class FetchException(cause: Throwable? = null, message: String? = null) : RenviLinException(cause, message)
