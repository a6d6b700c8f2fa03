/*
 * Pairs a contact method with the device's EnrollmentRequest.
 */
package com.fenrario.renvilin.models.requests

internal data class RegisterIdentityBody(
    val contactMethod: String,
    val device: EnrollmentRequest
)
