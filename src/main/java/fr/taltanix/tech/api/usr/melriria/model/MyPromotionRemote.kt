package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * @param data The data of the player specifics to the promotion.
 * @param promotion The promotion targeted by the response.
 */
@Keep
internal data class MyPromotionRemote(
        val data: PlayerRemote,
        val promotion: PlayerPromotionRemote
)
