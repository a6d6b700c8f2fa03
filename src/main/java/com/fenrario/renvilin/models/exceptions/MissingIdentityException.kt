/*
 * Signals a missing identity, carrying no cause and no message.
 */
package com.fenrario.renvilin.models.exceptions

internal class MissingIdentityException : RenviLinException()
