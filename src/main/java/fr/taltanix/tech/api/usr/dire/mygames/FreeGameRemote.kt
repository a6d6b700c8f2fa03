/*
 * Remote entry pairing a free game's code with whether it can be played.
 */
package fr.taltanix.tech.api.usr.dire.mygames

import androidx.annotation.Keep

@Keep
data class FreeGameRemote(
    val gameCode: String,
    val canPlay: Boolean
)
