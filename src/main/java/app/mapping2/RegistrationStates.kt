/*
 * Maps registration status to the strings registered or unregistered.
 */
package app.mapping2

import player.segment.RegistrationStatus

fun RegistrationStatus.toWireName(): String =
    when (this) {
        RegistrationStatus.REGISTERED -> "registered"
        RegistrationStatus.UNREGISTERED -> "unregistered"
    }
