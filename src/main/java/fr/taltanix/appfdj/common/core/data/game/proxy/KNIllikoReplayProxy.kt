/*
 * Carries a replay url with its game, offer and provider codes; @Parcelize generates the parcel
 * writing and reading from these four strings.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNIllikoReplayProxy(
    val url: String,
    val gameCode: String,
    val offerCode: String,
    val provider: String
) : AndroidParcel
