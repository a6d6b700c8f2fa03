/*
 * Room-backed BetDao for SegmentationEntity rows. Each row has an id and a list of strings that
 * StringListConverter flattens into the single value column. Writes go through an INSERT OR
 * REPLACE adapter or a shared DELETE statement, each inside its own transaction. getSegment
 * returns a Flow that reruns its query whenever the table changes. insert and deleteAll first
 * assert that the calling thread is not inside a suspending transaction.
 */
package segmentation.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import segmentation.SegmentationEntity;

public final class SegmentationDaoImpl implements BetDao {
    /**
     * Every query and statement runs against this database, which also supplies the begin, mark
     * and end transaction calls.
     */
    private final RoomDatabase database;
    /**
     * Binds id to placeholder 1 and the joined list to placeholder 2. Because of OR REPLACE, a row
     * with a clashing key is overwritten instead of raising an error.
     */
    private final EntityInsertionAdapter<SegmentationEntity> insertionAdapter;
    /**
     * Holds one compiled DELETE for reuse, and every acquire() on it must be matched by release().
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public SegmentationDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<SegmentationEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SegmentationEntity` (`id`,`value`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SegmentationEntity entity) {
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The list is stored as a single string, so it must round-trip through split in
                // getSegment.
                String value = StringListConverter.INSTANCE.join(entity.getValue());
                // A null joined string is stored as NULL, and getSegment later passes that null to
                // split.
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SegmentationEntity";
            }
        };
    }

    /**
     * Returns an empty list because StringListConverter is called directly rather than registered
     * with Room.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<SegmentationEntity> getSegment(String id) {
        // Acquires a pooled query with one argument slot. It is bound once here and released only
        // from finalize, because the Flow may run call() many times.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SegmentationEntity WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // With inTransaction false, the Flow watches the SegmentationEntity table and reruns
        // call() after each change, emitting the new result.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"SegmentationEntity"}, new Callable<SegmentationEntity>() {
            @Override
            public SegmentationEntity call() {
                // Stays null when no row matches, so the Flow emits null for an unknown id.
                SegmentationEntity entity = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // Only the first row is read, and any further matching rows are ignored.
                    if (cursor.moveToFirst()) {
                        String entityId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        // Turns the stored text back into the list that join produced in bind.
                        List<String> values = StringListConverter.INSTANCE.split(value);
                        entity = new SegmentationEntity(entityId, values);
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            // Releases the bound query once this callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Fails at once if this thread is inside a suspending transaction, before any statement is
        // acquired.
        database.assertNotSuspendingTransaction();
        // Hands back the shared compiled DELETE, or a new statement if the shared one is already
        // in use.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // Removes every row in the table, and the affected-row count it returns is
                // discarded.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction() follows beginTransaction() on every path;
                // setTransactionSuccessful() is skipped when executeUpdateDelete() throws.
                database.endTransaction();
            }
        } finally {
            // Sits in the outer finally so the statement from acquire() goes back through
            // release() even when a call throws.
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public void insert(SegmentationEntity segmentationEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserting an entity whose id already exists replaces that row.
            insertionAdapter.insert(segmentationEntity);
            // Reached only if insert() returns normally; endTransaction() in finally runs either
            // way.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    @Override
    public void insertAll(List<SegmentationEntity> entities) {
        // Unlike insert and deleteAll, this method runs no assertNotSuspendingTransaction check
        // before opening the transaction.
        database.beginTransaction();
        try {
            // Passes this DAO to BetDao.DefaultImpls.insertAll. If that call throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            BetDao.DefaultImpls.insertAll(this, entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
