/*
 * Pairs an activation code with the device's EnrollmentRequest.
 */
package com.fenrario.renvilin.models.requests

internal data class VerifyEnrollmentBody(
    val activationCode: String,
    val device: EnrollmentRequest
)
