/*
 * Builds the RemoteC2olApi from a supplied Retrofit instance, and builds a SegmentRepository that
 * joins the remote C2OL source, the SegmentMapper and the local segmentation source.
 */
package app.c2ol.data

import app.segment.SegmentMapper
import app.segmentation.SegmentationDataSource
import segmentation2.SegmentationRepositoryImpl
import app.segments.SegmentRepository
import retrofit2.Retrofit
import remote.c2ol.C2OLRemoteDataSource

object RemoteModule {
    fun provideApi(retrofit: Retrofit): RemoteC2olApi =
        retrofit.create(RemoteC2olApi::class.java)


    fun provideRepository(
        remoteDataSource: C2OLRemoteDataSource,
        mapper: SegmentMapper,
        localDataSource: SegmentationDataSource
    ): SegmentRepository {
        // The arguments go by position, so their order must match the SegmentationRepositoryImpl
        // constructor.
        return SegmentationRepositoryImpl(
            remoteDataSource,
            mapper,
            localDataSource
        )
    }
}
