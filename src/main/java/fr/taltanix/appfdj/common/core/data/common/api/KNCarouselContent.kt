/*
 * Carousel entries are either an edito or a game, each wrapping one payload; JSON reading and
 * writing goes through KNCarouselContentSerializer.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import kotlinx.serialization.Serializable

@Serializable(with = KNCarouselContentSerializer::class)
sealed class KNCarouselContent {
    @Serializable
    data class KNCarouselEdito(val edito: KNEdito) : KNCarouselContent()

    @Serializable
    data class KNCarouselGame(val game: KNGame) : KNCarouselContent()
}
