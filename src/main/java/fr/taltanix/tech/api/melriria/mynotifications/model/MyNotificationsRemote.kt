/*
 * Bundles an optional games payload with a list of promotion payloads into one notification
 * response model.
 */
package fr.taltanix.tech.api.melriria.mynotifications.model

import androidx.annotation.Keep
import fr.taltanix.tech.api.melriria.mygames.model.MyGamesRemote
import fr.taltanix.tech.api.melriria.mypromotions.model.MyPromotionRemote

@Keep
data class MyNotificationsRemote(
    val myGames: MyGamesRemote?,
    val myPromotions: List<MyPromotionRemote>
)
