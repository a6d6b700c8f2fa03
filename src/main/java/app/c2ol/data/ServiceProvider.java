/*
 * Dagger factory for the SegmentRepository. get() pulls a C2OLRemoteDataSource, a SegmentMapper
 * and a SegmentationDataSource from its three providers, in that order, and passes them through
 * provideService to RemoteModule.INSTANCE.provideRepository. Nothing is cached, so each get() asks
 * every provider again and makes a new call to the module.
 */
package app.c2ol.data;

import app.segment.SegmentMapper;
import app.segmentation.SegmentationDataSource;
import app.segments.SegmentRepository;
import remote.c2ol.C2OLRemoteDataSource;

public final class ServiceProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<C2OLRemoteDataSource> firstSource;

    private final javax.inject.Provider<SegmentMapper> secondSource;

    private final javax.inject.Provider<SegmentationDataSource> thirdSource;

    public ServiceProvider(javax.inject.Provider<C2OLRemoteDataSource> firstSource,
            javax.inject.Provider<SegmentMapper> secondSource, javax.inject.Provider<SegmentationDataSource> thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public static ServiceProvider create(javax.inject.Provider<C2OLRemoteDataSource> firstSource,
            javax.inject.Provider<SegmentMapper> secondSource, javax.inject.Provider<SegmentationDataSource> thirdSource) {
        return new ServiceProvider(firstSource, secondSource, thirdSource);
    }

    public static SegmentRepository provideService(C2OLRemoteDataSource firstSource,
            SegmentMapper secondSource, SegmentationDataSource thirdSource) {
        // checkNotNullFromProvides throws NullPointerException if provideRepository returns null,
        // so a caller of get() never receives null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideRepository(firstSource, secondSource, thirdSource));
    }

    @Override
    public SegmentRepository get() {
        return provideService(this.firstSource.get(), this.secondSource.get(),
                this.thirdSource.get());
    }
}
