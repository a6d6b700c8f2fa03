/*
 * Exposes factory methods for the selling-point feature: it creates the geolocation API from the
 * raw data source, builds the repository from that API and its other inputs, and binds the
 * presenter to its contract.
 */
package app.di

import android.content.Context
import app.catalog.GameSettingsAccessor
import contract.SellingPointsContract
import core.dispatchers.CoroutineDispatchers
import network.RawDataSource
import selling.GeolocationApi
import selling.CalvoRiaRepository
import calvoria.CalvoRiaPresenter

class ApiModule {
    //region Provide
        //region Selling Point
        fun provideApi(retrofit: RawDataSource): GeolocationApi = retrofit.create(GeolocationApi::class.java)

        /**
         * Creates a new repository on each call and passes the four inputs straight to the
         * constructor in the order they are declared.
         */
        fun provideRepository(
            context: Context,
            api: GeolocationApi,
            coroutineDispatcher: CoroutineDispatchers,
            urlRepository: GameSettingsAccessor
        ) =
            CalvoRiaRepository(context, api, coroutineDispatcher, urlRepository)
        //endregion
    //endregion

    //region Bind
        //region Selling Point
        fun bindPresenter(presenter: CalvoRiaPresenter): SellingPointsContract = presenter
        //endregion
    //endregion
}
