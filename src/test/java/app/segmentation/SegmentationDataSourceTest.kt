/*
 * Checks that SegmentationDataSource catches an exception thrown while the DAO's segment flow is
 * collected. It emits Result.Error(EmptyTrackingData) instead, so first() returns a value rather
 * than rethrowing.
 */
package app.segmentation

import app.segmentation2.SegmentationMapper
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import segmentation.SegmentationEntity
import segmentation.data.BetDao

class SegmentationDataSourceTest {

    @Test
    fun aFailedSegmentReadIsEmittedAsAnError() = runBlocking {
        val dao = object : BetDao {
            // The flow throws as soon as it is collected. The write methods are never needed.
            override fun getSegment(id: String): Flow<SegmentationEntity?> = flow { error("database closed") }
            override fun deleteAll() {}
            override fun insert(entity: SegmentationEntity) {}
        }
        val source = SegmentationDataSource(dao, SegmentationMapper(), CoroutineDispatchers())

        assertEquals(Result.Error(EmptyTrackingData), source.getSegment("bingo").first())
    }
}
