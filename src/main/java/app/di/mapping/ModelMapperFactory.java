/*
 * Produces a PromotionCodeService from a MyCouponActivationRemoteDataSource by calling
 * providePromotionCodeService on the shared CouponModule.INSTANCE, so no module is injected or
 * stored. get() resolves the data source on each call. The static provideModelMapper throws from
 * checkNotNullFromProvides if the module returns null.
 */
package app.di.mapping;

import dagger.internal.Factory;

import mycoupon.activation.MyCouponActivationRemoteDataSource;

import promotion.PromotionCodeService;

public final class ModelMapperFactory implements Factory {
    private final javax.inject.Provider<MyCouponActivationRemoteDataSource> provider;

    public ModelMapperFactory(javax.inject.Provider<MyCouponActivationRemoteDataSource> provider) {
        this.provider = provider;
    }

    public static ModelMapperFactory create(javax.inject.Provider<MyCouponActivationRemoteDataSource> provider) {
        return new ModelMapperFactory(provider);
    }

    public static PromotionCodeService provideModelMapper(MyCouponActivationRemoteDataSource myCouponActivationRemoteDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CouponModule.INSTANCE.providePromotionCodeService(myCouponActivationRemoteDataSource));
    }

    @Override
    public PromotionCodeService get() {
        return provideModelMapper(this.provider.get());
    }
}
