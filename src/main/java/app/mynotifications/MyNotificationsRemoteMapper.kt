/*
 * Turns a remote notifications payload into Notifications, delegating games to MyGamesMapper and
 * promotions to PromotionRemoteMapper.
 */
package app.mynotifications

import app.promo.state.PromotionRemoteMapper
import fr.taltanix.tech.api.melriria.mynotifications.model.MyNotificationsRemote
import mission.criteria.Promotion
import notifications.Notifications
import melriria.mygames.mapper.MyGamesMapper

class MyNotificationsRemoteMapper(
    private val myGamesRemoteMapper: MyGamesMapper,
    private val promotionRemoteMapper: PromotionRemoteMapper
) {

    fun map(remote: MyNotificationsRemote): Notifications {
        // Games stay null when the payload has none, while promotions are passed to their mapper
        // even when null.
        val games = remote.myGames?.let(myGamesRemoteMapper::map)
        val promotions: List<Promotion> = promotionRemoteMapper.mapPromotions(remote.myPromotions)
        val notifications = Notifications(games, promotions)
        return notifications
    }
}
