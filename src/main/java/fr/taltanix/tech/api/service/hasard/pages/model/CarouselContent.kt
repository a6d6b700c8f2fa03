package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote

/**
 * What a carousel item shows: an editorial tile or a game. CarouselContentDeserializer picks the
 * case from the item's "type".
 */
@Keep
sealed class CarouselContent {
    data class EditoContent(val edito: EditoRemote) : CarouselContent()

    data class GameContent(val game: GameRemote) : CarouselContent()
}
