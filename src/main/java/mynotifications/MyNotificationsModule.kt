/*
 * Factory functions for the notifications feature: a Retrofit-generated service, a repository
 * built from remote and local sources plus dispatchers, and the NotificationsStorage object as
 * mapper.
 */
package mynotifications

import app.request.ResultSource
import core.dispatchers.CoroutineDispatchers
import my.notifications.MyNotificationsRepository
import notifications3.MyNotificationsRemoteDataSource
import notifications3.NotificationsRepository
import notifications3.NotificationsStorage
import promotiondata.MyPromotionsLocalDataSource
import retrofit2.Retrofit

object MyNotificationsModule {

    /**
     * Retrofit builds the implementation from the interface's annotations, returning a new
     * instance per call.
     */
    fun createService(retrofit: Retrofit) : MyNotificationsService =
        retrofit.create(MyNotificationsService::class.java)

    /**
     * The NotificationsRepository argument fills the local-notifications slot, and callers see the
     * result only as a ResultSource.
     */
    fun createRepository(
        myNotificationsRemoteDataSource: MyNotificationsRemoteDataSource,
        myPromotionsLocalDataSource: MyPromotionsLocalDataSource,
        myNotificationsLocalDataSource: NotificationsRepository,
        dispatcherProvider: CoroutineDispatchers,
    ) : ResultSource = MyNotificationsRepository(myNotificationsRemoteDataSource, myPromotionsLocalDataSource, myNotificationsLocalDataSource, dispatcherProvider)

    fun provideMapper(): NotificationsStorage = NotificationsStorage
}
