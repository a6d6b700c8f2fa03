package network

import retrofit2.Retrofit

/**
 * The app's Retrofit (see NetworkModule.createRetrofit), from which the API interfaces are built.
 */
typealias RawDataSource = Retrofit
