package app.di.mapping;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import melriria.mycoupon.api.MyCouponApi;

public final class DataMapperFactory implements Factory {
    private final javax.inject.Provider<Retrofit> provider;

    public DataMapperFactory(javax.inject.Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static DataMapperFactory create(javax.inject.Provider<Retrofit> provider) {
        return new DataMapperFactory(provider);
    }

    /**
     * Static so it can be called without a factory instance. The module's coupon API result passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MyCouponApi provideDataMapper(Retrofit rawDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CouponModule.INSTANCE.provideMyCouponApi(rawDataSource));
    }

    @Override
    public MyCouponApi get() {
        // The raw data source is fetched again on every call and handed to the shared
        // CouponModule.INSTANCE.
        return provideDataMapper(this.provider.get());
    }
}
