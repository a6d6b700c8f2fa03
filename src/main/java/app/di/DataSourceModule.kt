/*
 * Builds the local data sources for cookies, stored winning URLs, review prompts and bet-shake
 * settings, creating a new instance on each call.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.storage2.BetShakeSettings
import app.storage2.CookieRepository
import app.storage2.ReviewPrompter
import app.storage2.WinningUrlStore
import app.time.TimestampedValue

class DataSourceModule {
    //region Provide
        //region PVG
        fun provideDefaultDataSource() = CookieRepository()

        /**
         * The store reads and writes whatever SharedPreferences it is given.
         */
        fun provideSharedPrefsSource(sharedPreferences: SharedPreferences) =
            WinningUrlStore(sharedPreferences)
        //endregion

        //region Date
        fun provideDateAwareSource(sharedPreferences: SharedPreferences, currentDateProvider: TimestampedValue) =
            ReviewPrompter(sharedPreferences, currentDateProvider)
        //endregion

        fun provideContextSource(context: Context) =
            BetShakeSettings(context)
    //endregion
}
