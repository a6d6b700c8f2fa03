/*
 * Declares the storage operations for Bav entities: observe all, batch delete, and insert.
 */
package bav.local

import app.bav.BavEntity
import kotlinx.coroutines.flow.Flow

interface BavDao {
    fun getAll(): Flow<List<BavEntity>>

    fun delete(bav: List<BavEntity>)

    fun insert(bav: BavEntity)
}
