/*
 * Factory functions for the receipt pieces: the Retrofit-backed MrcdApi, the criteria helper, and
 * a remote receipt source built from both.
 */
package mrcd

import android.content.Context
import app.receipt2.ReceiptCriteriaUtils
import app.time.TimestampedValue
import bet.receipt.ReceiptRepository
import buildconfig.BuildConfig
import core.dispatchers.CoroutineDispatchers
import mrcd.datasource.MrcdReceiptDataSource
import retrofit2.Retrofit

object MrcdModule {

    fun createMrcdApi(retrofit: Retrofit): MrcdApi = retrofit.create(MrcdApi::class.java)

    /**
     * The source is returned typed as ReceiptRepository.ReceiptRemoteSource, and
     * MrcdReceiptDataSource takes baseUrl last, after the criteria helper.
     */
    fun createReceiptRepository(
        mrcdApi: MrcdApi,
        dispatcherProvider: CoroutineDispatchers,
        baseUrl: String,
        receiptCriteriaUtils: ReceiptCriteriaUtils
    ): ReceiptRepository.ReceiptRemoteSource =
        MrcdReceiptDataSource(
            mrcdApi,
            dispatcherProvider,
            receiptCriteriaUtils,
            baseUrl
        )


    /**
     * The return type is inferred as ReceiptCriteriaUtils, which createReceiptRepository accepts.
     */
    fun createReceiptCriteriaUtils(
        context: Context,
        buildConfig: BuildConfig,
        agent: String,
        dateProvider: TimestampedValue
    ) = ReceiptCriteriaUtils(
        context,
        buildConfig,
        agent,
        dateProvider
    )
}
