/*
 * Room data access for the `bav` table. It inserts entities with replace-on-conflict, deletes them
 * by external_id, and exposes every row as a Flow that Room re-runs when the table changes. Game
 * types pass through the GameTypeConverter singleton, and both date columns pass through an
 * OffsetDateTimeConverter fetched lazily from the database. The two write methods each run in
 * their own transaction and refuse to run inside a suspending transaction.
 */
package bav.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bav.BavEntity;
import app.converters.GameTypeConverter;
import app.converters.OffsetDateTimeConverter;
import app.lottery.domain.LotteryGame;

import kotlinx.coroutines.flow.Flow;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class BetAmountDao implements BavDao {

  /**
   * Null until __getDao first runs; after that, every bind and every read uses this one converter.
   */
  private OffsetDateTimeConverter dao;

  private final RoomDatabase database;

  private final EntityInsertionAdapter<BavEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<BavEntity> deleteAdapter;

  public BetAmountDao(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a constraint conflict replaces the existing row instead of failing
    // the insert.
    insertAdapter = new EntityInsertionAdapter<BavEntity>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `bav` (`external_id`,`game_type`,`amount`,`start_date`,`end_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BavEntity value) {
        // Bind indexes 1 to 5 follow the column order in createQuery, so reordering the columns
        // means renumbering every bind here.
        if (value.getExternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getExternalId());
        }
        final String _tmp;
        // A game type whose converted name is null is stored as SQL NULL.
        _tmp = GameTypeConverter.INSTANCE.toName(value.getGameType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // The amount has no null branch; getAll reads it back with getLong into a long.
        statement.bindLong(3, value.getAmount());
        final String _tmp_1;
        // Dates are stored as the converter's string form. A null result is bound through
        // bindNull, like the other nullable columns.
        _tmp_1 = __getDao().format(value.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __getDao().format(value.getEndDate());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    // Deletes match on external_id alone; the other fields of the entity are not bound.
    deleteAdapter = new EntityDeletionOrUpdateAdapter<BavEntity>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `bav` WHERE `external_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BavEntity value) {
        // A null external_id binds NULL, and `= NULL` matches no row in SQL, so such an entity
        // deletes nothing.
        if (value.getExternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getExternalId());
        }
      }
    };
  }

  // The converter is fetched from the database on first use.
  private synchronized OffsetDateTimeConverter __getDao() {
    // The method is synchronized, so concurrent first calls fetch the converter only once.
    if (dao == null) {
      dao = database.getTypeConverter(OffsetDateTimeConverter.class);
    }
    return dao;
  }

  /**
   * Returns the type converter classes that this Dao uses.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Only the date converter is listed; GameTypeConverter is reached directly through its
    // INSTANCE rather than through the database.
    return Arrays.asList(OffsetDateTimeConverter.class);
  }

  @Override
  public void insert(BavEntity user) {
    // endTransaction sits in finally, so it runs whether insert or setTransactionSuccessful
    // throws. setTransactionSuccessful is reached only if insert returns normally.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flow<List<BavEntity>> getAll() {
    final String _sql = "SELECT `bav`.`external_id` AS `external_id`, `bav`.`game_type` AS `game_type`, `bav`.`amount` AS `amount`, `bav`.`start_date` AS `start_date`, `bav`.`end_date` AS `end_date` FROM bav";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction, and observing "bav" makes the Flow
    // emit a fresh list after writes to that table.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"bav"}, new Callable<List<BavEntity>>() {
      @Override
      public List<BavEntity> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized to the cursor's row count, so an empty table returns an empty list,
          // never null.
          final List<BavEntity> _result = new ArrayList<BavEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BavEntity _item;
            final String _tmpExternalId;
            // Cursor indexes 0 to 4 follow the SELECT column order, not a lookup by column name.
            if (_cursor.isNull(0)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(0);
            }
            final LotteryGame _tmpGameType;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            // fromName receives null when the stored game type is NULL.
            _tmpGameType = GameTypeConverter.INSTANCE.fromName(_tmp);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(2);
            final OffsetDateTime _tmpStartDate;
            final String _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(3);
            }
            // A NULL date column reaches parse as null; the result goes unchanged into the entity.
            _tmpStartDate = __getDao().parse(_tmp_1);
            final OffsetDateTime _tmpEndDate;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpEndDate = __getDao().parse(_tmp_2);
            _item = new BavEntity(_tmpExternalId,_tmpGameType,_tmpAmount,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is collected, so every emission of the
        // Flow reuses the same acquired statement.
        _statement.release();
      }
    });
  }

  @Override
  public void delete(List<BavEntity> amounts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every entity in the list goes through a single handleMultiple call between
      // beginTransaction and setTransactionSuccessful.
      deleteAdapter.handleMultiple(amounts);
      // If handleMultiple throws, this line is skipped and endTransaction rolls back all deletes
      // in the batch.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
