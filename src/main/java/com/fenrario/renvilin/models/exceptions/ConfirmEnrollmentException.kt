package com.fenrario.renvilin.models.exceptions

/**
 * Internal, so code outside this module can only catch it as RenviLinException. Cause comes
 * first, then message; both default to null.
 */
internal class ConfirmEnrollmentException(cause: Throwable? = null, message: String? = null) : RenviLinException(cause, message)
