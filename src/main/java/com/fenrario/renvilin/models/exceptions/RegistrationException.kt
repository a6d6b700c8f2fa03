package com.fenrario.renvilin.models.exceptions

/**
 * Internal, so callers outside this module see only RenviLinException. Cause and message are
 * optional.
 */
internal class RegistrationException(cause: Throwable? = null, message: String? = null) : RenviLinException(cause, message)
