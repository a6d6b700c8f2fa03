/*
 * Carries only a contact method, with no device data.
 */
package com.fenrario.renvilin.models.requests

internal data class StartEnrollmentBody(
    val contactMethod: String
)
