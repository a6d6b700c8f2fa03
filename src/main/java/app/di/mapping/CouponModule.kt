/*
 * Provides coupon dependencies: a Retrofit-created MyCouponApi and a PromotionCodeService backed
 * by CouponActivationRepositoryImpl over the given remote data source.
 */
package app.di.mapping

import melriria.mycoupon.api.MyCouponApi
import coupon.activation.data.CouponActivationRepositoryImpl
import mycoupon.activation.MyCouponActivationRemoteDataSource
import promotion.PromotionCodeService
import retrofit2.Retrofit

object CouponModule {
    fun provideMyCouponApi(retrofit: Retrofit): MyCouponApi {
        return retrofit.create(MyCouponApi::class.java)
    }

    fun providePromotionCodeService(myCouponRemoteDataSource: MyCouponActivationRemoteDataSource): PromotionCodeService {
        // Each call builds a new repository instance; nothing is cached here.
        return CouponActivationRepositoryImpl(myCouponRemoteDataSource)
    }
}
