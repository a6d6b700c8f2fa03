/*
 * Wraps BavDao for the domain layer. It converts between Bav and BavEntity through BavMapper and
 * runs each DAO call on the IO dispatcher.
 */
package bav.local

import app.factory.BavMapper
import core.dispatchers.CoroutineDispatchers
import domain.Bav
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BavLocalDataSource(
    private val dao: BavDao,
    private val mapper: BavMapper,
    private val dispatcherProvider: CoroutineDispatchers
) {

    suspend fun delete(bavs: List<Bav>)  =  withContext(dispatcherProvider.ioDispatcher) {
      dao.delete(mapper.toDomainBavList(bavs))
    }

    suspend fun getAll(): Flow<List<Bav>> = withContext(dispatcherProvider.ioDispatcher) {
         // The withContext only covers creating the flow; mapping each emitted list runs wherever
         // the caller collects it.
         dao.getAll().map { it.map { mapper.toDomainBav(it) } }
    }

    suspend fun save(bav: Bav) = withContext(dispatcherProvider.ioDispatcher) {
        dao.insert(mapper.toBavEntity(bav))
    }
}
