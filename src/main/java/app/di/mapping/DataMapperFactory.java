package app.di.mapping;

import datasource.RawDataSource;

import jl.d_2;

import melriria.mycoupon.api.MyCouponApi;

public final class DataMapperFactory implements d_2 {
    private final vo0.a_2<RawDataSource> provider;

    public DataMapperFactory(vo0.a_2<RawDataSource> provider) {
        this.provider = provider;
    }

    public static DataMapperFactory create(vo0.a_2<RawDataSource> provider) {
        return new DataMapperFactory(provider);
    }

    /**
     * Static so it can be called without a factory instance. The module's coupon API result passes
     * through jl.c_2.c before it is returned.
     */
    public static MyCouponApi provideDataMapper(RawDataSource rawDataSource) {
        return jl.c_2.c(CouponModule.module.provideMyCouponApi(rawDataSource));
    }

    @Override
    public MyCouponApi get() {
        // The raw data source is fetched again on every call and handed to the shared
        // CouponModule.module.
        return provideDataMapper(this.provider.get());
    }
}
