package promotionbyid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mission.criteria.Promotion
import notifications2.NotificationsProvider

/**
 * Follows one of the player's promotions, by id, in the notifications: emits null while the
 * notifications hold no promotion with that id.
 */
class GetPromotionByIdUseCase(
    private val notificationsProvider: NotificationsProvider,
) {
    operator fun invoke(promotionId: String): Flow<Promotion?> =
        notificationsProvider.getNotifications().map { notifications ->
            notifications?.myPromotions?.firstOrNull { it.id == promotionId }
        }
}
