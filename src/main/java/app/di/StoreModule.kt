/*
 * Creates the local store, the dispatcher holders, the analytics event store and the current-date
 * provider, making a new instance on each call.
 */
package app.di

import analytics.AnalyticsEvent
import android.content.Context
import android.content.SharedPreferences
import core.dispatchers.AndroidVersion
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import store.DateNowProvider
import store.LocalStore
import app.time.TimestampedValue

class StoreModule {
    //region Provide
        fun provideLocalStore(context: Context) = LocalStore(context)

        fun provideDispatcher() = CoroutineDispatchers()

        fun provideAnalyticsEvent(sharedPreferences: SharedPreferences) =
            AnalyticsEvent(sharedPreferences)

        /**
         * The date provider is built from two members of the shared module protocol, so it depends
         * on that protocol having been set up first.
         */
        fun provideDateNowProvider(diModuleProtocol: KNDIModuleProtocol): TimestampedValue = DateNowProvider(
            dateNowWorker = diModuleProtocol.dateNowWorker,
            receiptApiHelper = diModuleProtocol.receiptApiHelper,
        )

        /**
         * Returns a new AndroidVersion instance on each call.
         */
        fun provideIoDispatcher(): AndroidVersion = AndroidVersion()
    //endregion
}
