package my.notifications

import app.request.ResultSource
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import notifications.Notifications
import notifications3.MyNotificationsRemoteDataSource
import notifications3.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import promotiondata.MyPromotionsLocalDataSource

/**
 * The player's notifications: load() fetches them from the server and keeps them, with their
 * promotions, in the local stores; observe() follows the notifications kept so far.
 */
class MyNotificationsRepository(
    private val myNotificationsRemoteDataSource: MyNotificationsRemoteDataSource,
    private val myPromotionsLocalDataSource: MyPromotionsLocalDataSource,
    private val myNotificationsLocalDataSource: NotificationsRepository,
    private val dispatcherProvider: CoroutineDispatchers,
) : ResultSource {

    /**
     * Emits nothing until a first load has succeeded.
     */
    override fun observe(): Flow<Notifications> =
        myNotificationsLocalDataSource.getNotifications().filterNotNull()

    /**
     * Only a successful fetch replaces what the local stores hold; a failed or pending fetch
     * leaves them as they were and is handed back as it came.
     */
    override suspend fun load(): Result2<Unit, Any> {
        val result = myNotificationsRemoteDataSource.getMyNotifications()
        return when (result) {
            is Result2.Success -> {
                val notifications = result.value
                withContext(dispatcherProvider.ioDispatcher) {
                    myPromotionsLocalDataSource.savePromotions(notifications.myPromotions)
                }
                myNotificationsLocalDataSource.updateNotifications(notifications)
                Result2.Success(Unit)
            }
            is Result2.Error -> Result2.Error(result.error, result.code, result.cause)
            Result2.Pending -> Result2.Pending
        }
    }
}
