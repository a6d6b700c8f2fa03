/*
 * Signals a missing key, carrying no cause and no message.
 */
package com.fenrario.renvilin.models.exceptions

internal class MissingKeyException : RenviLinException()
