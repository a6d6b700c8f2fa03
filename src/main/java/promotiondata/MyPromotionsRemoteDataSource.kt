package promotiondata

/**
 * The remote side of the player's promotions. The promotions themselves arrive with the
 * notifications (see MyNotificationsRepository), so the promotions repository reads them from
 * [MyPromotionsLocalDataSource] and calls nothing here.
 */
class MyPromotionsRemoteDataSource
