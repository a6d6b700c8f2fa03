package com.fenrario.renvilin.models.exceptions

/**
 * Internal, so callers outside this module see only RenviLinException. Cause and message are both
 * optional.
 */
internal class EnrollmentException(cause: Throwable? = null, message: String? = null) : RenviLinException(cause, message)
