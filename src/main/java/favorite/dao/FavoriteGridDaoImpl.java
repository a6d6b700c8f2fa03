/*
 * Persists and queries saved lottery-style grids across four SQLite tables through Room, one table
 * each for the FavoriteGridEdmsEntity, FavoriteGridEumlEntity, FavoriteGridKenoEntity and
 * FavoriteGridLotoEntity rows. Each table gets one insertion adapter that writes rows with INSERT
 * OR REPLACE, and two shared delete statements, one matching by id and one by field values. Reads
 * come back as Flows that Room re-queries whenever the watched table changes. Lists of strings are
 * stored as single text columns through StringListConverter, booleans as 1 or 0, and creation
 * dates as text through a lazily fetched OffsetDateTimeConverter. Several calls, such as
 * saveFavorite, deleteGrid, deleteFavorite and the per-game count, hand their logic to
 * FavoriteDao.DefaultImpls, with this class adding the transaction around them.
 */
package favorite.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import app.converters.OffsetDateTimeConverter;
import app.converters.StringListConverter;

import favorites.FavoriteGridEdmsEntity;
import favorites.FavoriteGridEumlEntity;
import favorites.FavoriteGridKenoEntity;
import favorites.FavoriteGridLotoEntity;
import favorites.FavoriteGridEntity;

import kotlinx.coroutines.flow.Flow;

import fr.taltanix.domain.bet.data.model.bet.RenroVan;
import fr.taltanix.domain.bet.data.model.bet.BetGrid;
import fr.taltanix.tech.core.data.favoris.enums.FavoriteGameType;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room DAO implementation for managing favorite grids in various games (EDMS, EUML, Keno, Loto).
 */
public final class FavoriteGridDaoImpl implements FavoriteDao {

    /**
     * Owning Room database; every adapter, shared statement, query, transaction and Flow in this
     * class is bound to it, and it also supplies the date converter instance.
     */
    private final RoomDatabase database;
    /**
     * Insertion adapters, one per table; each pairs a fixed INSERT OR REPLACE statement with a
     * bind method that maps entity getters to placeholder positions 1..n in the column order of
     * its SQL.
     */
    private final EntityInsertionAdapter<FavoriteGridEdmsEntity> insertEdmsAdapter;
    private final EntityInsertionAdapter<FavoriteGridEumlEntity> insertEumlAdapter;
    private final EntityInsertionAdapter<FavoriteGridKenoEntity> insertKenoAdapter;
    private final EntityInsertionAdapter<FavoriteGridLotoEntity> insertLotoAdapter;

    /**
     * Shared delete statements, two per table. Each is compiled once and reused, so callers must
     * pair every acquire() with a release() or later callers cannot reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteEdmsByIdStatement;
    private final SharedSQLiteStatement deleteEdmsByFieldsStatement;

    private final SharedSQLiteStatement deleteEumlByIdStatement;
    private final SharedSQLiteStatement deleteEumlByFieldsStatement;

    private final SharedSQLiteStatement deleteKenoByIdStatement;
    private final SharedSQLiteStatement deleteKenoByFieldsStatement;

    private final SharedSQLiteStatement deleteLotoByIdStatement;
    private final SharedSQLiteStatement deleteLotoByFieldsStatement;

    /**
     * Cached converter, filled on first use by getDateConverter; it stays null until a row is
     * written or read, and is never set anywhere else.
     */
    private OffsetDateTimeConverter dateConverter;

    /**
     * Builds all adapters and statements up front but compiles none of them here; each createQuery
     * is run by Room only when its adapter or statement is first used.
     */
    public FavoriteGridDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertEdmsAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL and leaves any other id as is, so id
                // 0 is written as NULL while id 5 is written as 5; with OR REPLACE, a new row that
                // clashes with an existing key overwrites that row.
                return "INSERT OR REPLACE INTO `FavoriteGridEdmsEntity` (`id`,`numbers`,`creationDate`,`dreamNumbers`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteGridEdmsEntity entity) {
                // Position 1 is the id placeholder inside nullif, so a fresh entity with id 0
                // reaches SQL as 0 and is then turned into NULL by the statement itself.
                statement.bindLong(1, entity.getId());
                // The number list is folded into one string; when join yields null the column is
                // bound as SQL NULL rather than as text.
                String numbers = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (numbers == null) statement.bindNull(2);
                else statement.bindString(2, numbers);
                // Dates go through the database-supplied converter, not a static one, which is why
                // getDateConverter must be reachable from this inner adapter.
                String creationDate = getDateConverter().format(entity.getCreationDate());
                if (creationDate == null) statement.bindNull(3);
                else statement.bindString(3, creationDate);
                // Position 4 matches the fourth column, dreamNumbers, in the INSERT column list;
                // reordering either one without the other would write values into the wrong
                // columns.
                String dreamNumbers = StringListConverter.INSTANCE.join(entity.getDreamNumbers());
                if (dreamNumbers == null) statement.bindNull(4);
                else statement.bindString(4, dreamNumbers);
            }
        };

        this.insertEumlAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            protected String createQuery() {
                // Five placeholders: id, numbers, creationDate, starNumbers, option, bound in that
                // order by the bind method below.
                return "INSERT OR REPLACE INTO `FavoriteGridEumlEntity` (`id`,`numbers`,`creationDate`,`starNumbers`,`option`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteGridEumlEntity entity) {
                statement.bindLong(1, entity.getId());
                String numbers = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (numbers == null) statement.bindNull(2);
                else statement.bindString(2, numbers);
                String creationDate = getDateConverter().format(entity.getCreationDate());
                if (creationDate == null) statement.bindNull(3);
                else statement.bindString(3, creationDate);
                String starNumbers = StringListConverter.INSTANCE.join(entity.getStarNumbers());
                if (starNumbers == null) statement.bindNull(4);
                else statement.bindString(4, starNumbers);
                // The boolean is stored as an integer, true as 1 and false as 0; the read paths
                // turn it back with getInt(...) != 0, so any nonzero value reads as true.
                statement.bindLong(5, entity.getOption() ? 1 : 0);
            }
        };

        this.insertKenoAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            protected String createQuery() {
                // Keno rows carry option and stake instead of a second number list, giving five
                // placeholders with stake last.
                return "INSERT OR REPLACE INTO `FavoriteGridKenoEntity` (`id`,`numbers`,`creationDate`,`option`,`stake`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteGridKenoEntity entity) {
                statement.bindLong(1, entity.getId());
                String numbers = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (numbers == null) statement.bindNull(2);
                else statement.bindString(2, numbers);
                String creationDate = getDateConverter().format(entity.getCreationDate());
                if (creationDate == null) statement.bindNull(3);
                else statement.bindString(3, creationDate);
                statement.bindLong(4, entity.getOption() ? 1 : 0);
                // Stake is bound as a long and read back with getLong, so the full long range
                // round-trips unchanged.
                statement.bindLong(5, entity.getStake());
            }
        };

        this.insertLotoAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            protected String createQuery() {
                // Loto rows have six placeholders: id, numbers, creationDate, option,
                // chancesNumber, isSpecial.
                return "INSERT OR REPLACE INTO `FavoriteGridLotoEntity` (`id`,`numbers`,`creationDate`,`option`,`chancesNumber`,`isSpecial`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteGridLotoEntity entity) {
                statement.bindLong(1, entity.getId());
                String numbers = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (numbers == null) statement.bindNull(2);
                else statement.bindString(2, numbers);
                String creationDate = getDateConverter().format(entity.getCreationDate());
                if (creationDate == null) statement.bindNull(3);
                else statement.bindString(3, creationDate);
                statement.bindLong(4, entity.getOption() ? 1 : 0);
                // Chances use the same list-to-string folding as numbers, so they are stored in
                // the same text form and split back on read.
                String chancesNumber = StringListConverter.INSTANCE.join(entity.getChancesNumber());
                if (chancesNumber == null) statement.bindNull(5);
                else statement.bindString(5, chancesNumber);
                // isSpecial follows the same 1/0 encoding as option, which is what the isSpecial
                // filter in observeSpecialFavorites binds against.
                statement.bindLong(6, entity.isSpecial() ? 1 : 0);
            }
        };

        this.deleteEdmsByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The id is compared with LIKE and bound as a long by
                // deleteEurodreamsFavorite(int), so SQLite compares the stored id against the
                // bound integer value.
                return "DELETE FROM FavoriteGridEdmsEntity WHERE id LIKE ?";
            }
        };

        this.deleteEdmsByFieldsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both list columns must match for a row to go, so a grid with the same numbers
                // but other dream numbers is kept.
                return "DELETE FROM FavoriteGridEdmsEntity WHERE numbers LIKE ? AND dreamNumbers LIKE ?";
            }
        };

        this.deleteEumlByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Used by deleteEuromillionsFavorite(int), which binds the favorite id at position
                // 1.
                return "DELETE FROM FavoriteGridEumlEntity WHERE id LIKE ?";
            }
        };

        this.deleteEumlByFieldsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Three conditions joined by AND; option is bound as 1 or 0 to match how the
                // insert adapter wrote it.
                return "DELETE FROM FavoriteGridEumlEntity WHERE numbers LIKE ? AND starNumbers LIKE ? AND option LIKE ?";
            }
        };

        this.deleteKenoByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Used by deleteKenoFavorite(int), which binds the favorite id at position 1.
                return "DELETE FROM FavoriteGridKenoEntity WHERE id LIKE ?";
            }
        };

        this.deleteKenoByFieldsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A Keno row is removed only when numbers, option flag and stake all match the
                // bound values.
                return "DELETE FROM FavoriteGridKenoEntity WHERE numbers LIKE ? AND option LIKE ? AND stake LIKE ?";
            }
        };

        this.deleteLotoByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Used by deleteLotoFavorite(int), which binds the favorite id at position 1.
                return "DELETE FROM FavoriteGridLotoEntity WHERE id LIKE ?";
            }
        };

        this.deleteLotoByFieldsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on numbers, chances and option only; isSpecial is not part of this
                // filter, so rows differing only in isSpecial are removed together.
                return "DELETE FROM FavoriteGridLotoEntity WHERE numbers LIKE ? AND chancesNumber LIKE ? AND option LIKE ?";
            }
        };
    }

    /**
     * Synchronized so that adapters and Flow callables, which may run on different threads, see
     * one cached converter; the first caller asks the database for the instance and later callers
     * reuse it.
     */
    private synchronized OffsetDateTimeConverter getDateConverter() {
        if (dateConverter == null) {
            dateConverter = database.getTypeConverter(OffsetDateTimeConverter.class);
        }
        return dateConverter;
    }

    /**
     * Tells Room which type converter classes this DAO fetches from the database, so the database
     * can supply an OffsetDateTimeConverter to getDateConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(OffsetDateTimeConverter.class);
    }

    // Body of the transaction run by getAllGamesFavoriteNumber.
    private Object countByGameTypeInTransaction(Continuation<? super Map<RenroVan, Integer>> continuation) {
        // Calls the interface's default body directly rather than this.getAllGamesFavoriteNumber,
        // which would open another transaction and call back here again without end.
        return FavoriteDao.DefaultImpls.getAllGamesFavoriteNumber(this, continuation);
    }

    @Override
    public void saveFavorite(FavoriteGridEntity favorite) {
        // Opens a blocking transaction around the default saveFavorite body, so whatever writes
        // that body makes are committed together or rolled back together.
        database.beginTransaction();
        try {
            // Only reached inside the open transaction; if this throws, setTransactionSuccessful
            // is skipped and endTransaction in finally rolls back.
            FavoriteDao.DefaultImpls.saveFavorite(this, favorite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<FavoriteGridKenoEntity>> observeAllFavorites() {
        // No arguments, so the query is acquired with a bind count of 0; the explicit column
        // aliases fix the column order that the reader below indexes by position.
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT `FavoriteGridKenoEntity`.`id` AS `id`, `FavoriteGridKenoEntity`.`numbers` AS `numbers`, `FavoriteGridKenoEntity`.`creationDate` AS `creationDate`, `FavoriteGridKenoEntity`.`option` AS `option`, `FavoriteGridKenoEntity`.`stake` AS `stake` FROM FavoriteGridKenoEntity",
                        0);
        // Returns a cold Flow that runs the callable on collection and again each time the
        // FavoriteGridKenoEntity table is invalidated; false means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridKenoEntity"},
                new Callable<List<FavoriteGridKenoEntity>>() {
                    @Override
                    public List<FavoriteGridKenoEntity> call() throws Exception {
                        // Runs the pooled query each time the Flow re-emits; the same
                        // RoomSQLiteQuery is reused across runs, so it is released only in
                        // finalize, not after each read.
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            // The row count sizes the list up front; an empty table yields an
                            // empty list, not null.
                            final List<FavoriteGridKenoEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                // Columns are read by fixed position 0 to 4, matching the aliased
                                // SELECT order id, numbers, creationDate, option, stake.
                                _tmpId = _cursor.getInt(0);
                                final List<String> _tmpNumbers;
                                final String _tmp;
                                if (_cursor.isNull(1)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(1);
                                }
                                // A NULL column is passed to split as null, so the resulting list
                                // value comes entirely from the converter's handling of null.
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_1;
                                if (_cursor.isNull(2)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(2);
                                }
                                // The stored text date is turned back into an OffsetDateTime by
                                // the same converter instance used when writing.
                                _tmpCreationDate = getDateConverter().parse(_tmp_1);
                                final boolean _tmpOption;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(3);
                                // Any nonzero stored value reads as true, so a row written with
                                // option 1 comes back as true.
                                _tmpOption = _tmp_2 != 0;
                                final long _tmpStake;
                                // Stake is read as a long, matching how the Keno insert adapter
                                // bound it.
                                _tmpStake = _cursor.getLong(4);
                                _result.add(new FavoriteGridKenoEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpOption, _tmpStake));
                            }
                            // The cursor is closed in finally whether or not mapping a row throws.
                            return _result;
                        } finally {
                            // Closing here frees the cursor on every run; the query object itself
                            // stays acquired for later emissions.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // The pooled query is returned only when the callable is
                        // garbage-collected, since the Flow may rerun it for as long as it is
                        // collected.
                        query.release();
                    }
                });
    }

    @Override
    public Object deleteGrid(BetGrid grid, Continuation<? super Unit> $completion) {
        // Pure delegation to the interface's default body; no transaction is opened here, so any
        // grouping of writes is left to that body.
        return FavoriteDao.DefaultImpls.deleteGrid(this, grid, $completion);
    }

    @Override
    public void saveSystemFavorite(FavoriteGridKenoEntity favoriteGrid) {
        // Fails fast if called from inside a suspending Room transaction, where a blocking
        // beginTransaction on this thread would not join that transaction.
        database.assertNotSuspendingTransaction();
        // The single insert still runs in its own transaction so the write commits atomically even
        // when the adapter performs more than one step.
        database.beginTransaction();
        try {
            // Writes into the FavoriteGridKenoEntity table through the Keno adapter; an id of 0
            // becomes NULL and a matching key is replaced.
            insertKenoAdapter.insert(favoriteGrid);
            // Marks success only after insert returns; an exception skips this line and
            // endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing if marked successful and rolling back
            // otherwise.
            database.endTransaction();
        }
    }

    @Override
    public void saveNumbersFavorite(FavoriteGridEdmsEntity favoriteGrid) {
        // Same guard as the other blocking save methods: it must not run inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes into the FavoriteGridEdmsEntity table through the EDMS adapter, binding
            // numbers, creationDate and dreamNumbers.
            insertEdmsAdapter.insert(favoriteGrid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveCombinationFavorite(FavoriteGridEumlEntity favoriteGrid) {
        // Same blocking-transaction guard before opening a write transaction on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes into the FavoriteGridEumlEntity table through the EUML adapter, including the
            // option flag as 1 or 0.
            insertEumlAdapter.insert(favoriteGrid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveSpecialFavorite(FavoriteGridLotoEntity favoriteGrid) {
        // Same guard; it is followed by a plain beginTransaction and endTransaction pair.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes into the FavoriteGridLotoEntity table, binding chancesNumber as text and
            // isSpecial as 1 or 0.
            insertLotoAdapter.insert(favoriteGrid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object deleteFavorite(FavoriteGameType gameType, int id, Continuation<? super Unit> $completion) {
        // Passes the enclosing instance to the default body, which receives the game type and id
        // and decides which delete to run; the callee's choice is not visible here.
        return FavoriteDao.DefaultImpls.deleteFavorite(FavoriteGridDaoImpl.this, gameType, id, $completion);
    }

    @Override
    public Object deleteKenoFavorite(final int favoriteId, final Continuation<? super Unit> $completion) {
        // Runs the callable through Room's coroutine executor with the in-transaction flag set,
        // and resumes $completion with Unit once the delete finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the shared compiled statement; the outer finally returns it even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = deleteKenoByIdStatement.acquire();
                int _argIndex = 1;
                // Only one placeholder, the id, so the index stays at 1.
                _stmt.bindLong(_argIndex, favoriteId);
                try {
                    // Opened inside the acquire/release block so the statement is released after
                    // the transaction has ended, never while it is still in use.
                    database.beginTransaction();
                    try {
                        // The count of deleted rows is ignored; deleting an id that is not present
                        // is not an error and simply removes nothing.
                        _stmt.executeUpdateDelete();
                        // Reached only if the delete did not throw, so a failed delete rolls back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Returns the statement to the shared slot so the next deleteKenoFavorite call
                    // can reuse it instead of compiling a new one.
                    deleteKenoByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteKenoFavorite(final List<String> numbers, final boolean option, final long stake, final Continuation<? super Unit> $completion) {
        // Same executor and transaction flow as the by-id delete, but with three bound values.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteKenoByFieldsStatement.acquire();
                int _argIndex = 1;
                // The list is joined with the same converter the insert adapters use, so a grid
                // saved and deleted with equal lists yields the same text on both paths.
                final String _tmp = StringListConverter.INSTANCE.join(numbers);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                // Bound as 1 or 0, the same encoding the Keno adapter stored, so option true only
                // matches rows written with option true.
                final int _tmp_1 = option ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_1);
                _argIndex = 3;
                // Stake is bound as a long at position 3, so a row with equal numbers and option
                // but another stake is kept.
                _stmt.bindLong(_argIndex, stake);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteKenoByFieldsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteLotoFavorite(final int favoriteId, final Continuation<? super Unit> $completion) {
        // Same flow as deleteKenoFavorite(int), but on the FavoriteGridLotoEntity table.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteLotoByIdStatement.acquire();
                int _argIndex = 1;
                // Position 1 is the only placeholder in the Loto by-id delete.
                _stmt.bindLong(_argIndex, favoriteId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteLotoByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteLotoFavorite(final List<String> numbers, final List<String> chances,
            final boolean option, final Continuation<? super Unit> $completion) {
        // Deletes Loto rows whose numbers, chances and option all match; isSpecial takes no part
        // in the filter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteLotoByFieldsStatement.acquire();
                int _argIndex = 1;
                // Numbers are joined first because position 1 in the SQL is the numbers column.
                final String _tmp = StringListConverter.INSTANCE.join(numbers);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                // Chances fill position 2, in the order chancesNumber appears in the WHERE clause.
                final String _tmp_1 = StringListConverter.INSTANCE.join(chances);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                _argIndex = 3;
                // Position 3 takes option as 1 or 0 to match the stored encoding.
                final int _tmp_2 = option ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_2);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteLotoByFieldsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteEurodreamsFavorite(final int favoriteId, final Continuation<? super Unit> $completion) {
        // Removes a FavoriteGridEdmsEntity row by id using the shared by-id statement, inside its
        // own transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteEdmsByIdStatement.acquire();
                int _argIndex = 1;
                // Binds the id at position 1, the only placeholder in this statement.
                _stmt.bindLong(_argIndex, favoriteId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteEdmsByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteEurodreamsFavorite(final List<String> numbers,
            final List<String> dreamNumbers, final Continuation<? super Unit> $completion) {
        // Removes FavoriteGridEdmsEntity rows whose numbers and dreamNumbers both match the given
        // lists.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteEdmsByFieldsStatement.acquire();
                int _argIndex = 1;
                // A null join result is bound as NULL; in SQL a LIKE against NULL is never true,
                // so that condition matches no row.
                final String _tmp = StringListConverter.INSTANCE.join(numbers);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                // Dream numbers fill position 2; there is no option flag for this table, so no
                // third binding follows.
                final String _tmp_1 = StringListConverter.INSTANCE.join(dreamNumbers);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteEdmsByFieldsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteEuromillionsFavorite(final int favoriteId,
            final Continuation<? super Unit> $completion) {
        // Removes a FavoriteGridEumlEntity row by id, following the same acquire, transaction and
        // release order as the other deletes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteEumlByIdStatement.acquire();
                int _argIndex = 1;
                // Binds the id at the statement's only placeholder.
                _stmt.bindLong(_argIndex, favoriteId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteEumlByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteEuromillionsFavorite(final List<String> numbers, final List<String> stars,
            final boolean option, final Continuation<? super Unit> $completion) {
        // Removes FavoriteGridEumlEntity rows whose numbers, star numbers and option all match.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteEumlByFieldsStatement.acquire();
                int _argIndex = 1;
                // Position 1 is numbers, as in the WHERE clause of the by-fields statement.
                final String _tmp = StringListConverter.INSTANCE.join(numbers);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                // Stars fill position 2, compared against the starNumbers column.
                final String _tmp_1 = StringListConverter.INSTANCE.join(stars);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                _argIndex = 3;
                // Option fills position 3 as 1 or 0, the same encoding the EUML adapter wrote.
                final int _tmp_2 = option ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp_2);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteEumlByFieldsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<FavoriteGridLotoEntity>> observeSystemFavorites() {
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT `FavoriteGridLotoEntity`.`id` AS `id`, `FavoriteGridLotoEntity`.`numbers` AS `numbers`, `FavoriteGridLotoEntity`.`creationDate` AS `creationDate`, `FavoriteGridLotoEntity`.`option` AS `option`, `FavoriteGridLotoEntity`.`chancesNumber` AS `chancesNumber`, `FavoriteGridLotoEntity`.`isSpecial` AS `isSpecial` FROM FavoriteGridLotoEntity",
                        0);
        // Despite the method name, this observes every row of the FavoriteGridLotoEntity table,
        // re-emitting the full list whenever that table changes.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridLotoEntity"},
                new Callable<List<FavoriteGridLotoEntity>>() {
                    @Override
                    public List<FavoriteGridLotoEntity> call() throws Exception {
                        // Runs the six-column aliased SELECT whose fixed order the position-based
                        // reads below rely on.
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final List<FavoriteGridLotoEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                // Columns are read by position 0 to 5: id, numbers, creationDate,
                                // option, chancesNumber, isSpecial.
                                _tmpId = _cursor.getInt(0);
                                final List<String> _tmpNumbers;
                                final String _tmp;
                                if (_cursor.isNull(1)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(1);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_1;
                                if (_cursor.isNull(2)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(2);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_1);
                                final boolean _tmpOption;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(3);
                                _tmpOption = _tmp_2 != 0;
                                final List<String> _tmpChancesNumber;
                                final String _tmp_3;
                                if (_cursor.isNull(4)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(4);
                                }
                                // Chances are split back from text the same way numbers are, with
                                // NULL passed on as null.
                                _tmpChancesNumber = StringListConverter.INSTANCE.split(_tmp_3);
                                final boolean _tmpIsSpecial;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(5);
                                // isSpecial is decoded with the same nonzero-is-true rule as
                                // option.
                                _tmpIsSpecial = _tmp_4 != 0;
                                _result.add(new FavoriteGridLotoEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpOption, _tmpChancesNumber, _tmpIsSpecial));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridEumlEntity>> observeCombinationFavorites() {
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT `FavoriteGridEumlEntity`.`id` AS `id`, `FavoriteGridEumlEntity`.`numbers` AS `numbers`, `FavoriteGridEumlEntity`.`creationDate` AS `creationDate`, `FavoriteGridEumlEntity`.`starNumbers` AS `starNumbers`, `FavoriteGridEumlEntity`.`option` AS `option` FROM FavoriteGridEumlEntity",
                        0);
        // Observes every row of the FavoriteGridEumlEntity table; unlike the Keno and Loto
        // readers, starNumbers precedes option in this column order.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridEumlEntity"},
                new Callable<List<FavoriteGridEumlEntity>>() {
                    @Override
                    public List<FavoriteGridEumlEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final List<FavoriteGridEumlEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(0);
                                final List<String> _tmpNumbers;
                                final String _tmp;
                                if (_cursor.isNull(1)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(1);
                                }
                                // Numbers come from position 1 and are split from the stored text.
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_1;
                                if (_cursor.isNull(2)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(2);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_1);
                                final List<String> _tmpStarNumbers;
                                final String _tmp_2;
                                if (_cursor.isNull(3)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(3);
                                }
                                // Star numbers sit at position 3, before option, matching the
                                // aliased SELECT above.
                                _tmpStarNumbers = StringListConverter.INSTANCE.split(_tmp_2);
                                final boolean _tmpOption;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(4);
                                // Option is read last, from position 4, and is true for any
                                // nonzero value.
                                _tmpOption = _tmp_3 != 0;
                                _result.add(new FavoriteGridEumlEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpStarNumbers, _tmpOption));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridEdmsEntity>> observeDreamFavorites(final List<String> numbers,
            final List<String> dreamNumbers) {
        // Two placeholders are reserved, and both are bound immediately, before the Flow is built,
        // so every re-run of the Flow uses the same filter values.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteGridEdmsEntity WHERE numbers LIKE ? AND dreamNumbers LIKE ?", 2);
        int _argIndex = 1;
        // The filter lists are joined with the same converter used on insert, so a stored grid
        // matches when its lists join to equal text.
        final String _tmp = StringListConverter.INSTANCE.join(numbers);
        if (_tmp == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = StringListConverter.INSTANCE.join(dreamNumbers);
        if (_tmp_1 == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp_1);
        }
        // Watches the FavoriteGridEdmsEntity table, so inserts or deletes there re-run the
        // filtered query.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridEdmsEntity"},
                new Callable<List<FavoriteGridEdmsEntity>>() {
                    @Override
                    public List<FavoriteGridEdmsEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            // SELECT * gives no fixed column order in this code, so each column's
                            // index is looked up by name once per run, before the row loop.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndex(_cursor, "numbers");
                            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
                            final int _cursorIndexOfDreamNumbers = CursorUtil.getColumnIndex(_cursor, "dreamNumbers");
                            // An empty match yields an empty list, which is still emitted to
                            // collectors.
                            final List<FavoriteGridEdmsEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpNumbers;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfNumbers)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfNumbers);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp_2);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_3);
                                final List<String> _tmpDreamNumbers;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfDreamNumbers)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfDreamNumbers);
                                }
                                _tmpDreamNumbers = StringListConverter.INSTANCE.split(_tmp_4);
                                _result.add(new FavoriteGridEdmsEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpDreamNumbers));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridEumlEntity>> observeEuromillionsFavorites(final List<String> numbers,
            final List<String> starNumbers, final boolean option) {
        // Three placeholders: numbers, starNumbers and option, all bound before the Flow is
        // created.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteGridEumlEntity WHERE numbers LIKE ? AND starNumbers LIKE ? AND option LIKE ?", 3);
        int _argIndex = 1;
        final String _tmp = StringListConverter.INSTANCE.join(numbers);
        if (_tmp == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = StringListConverter.INSTANCE.join(starNumbers);
        if (_tmp_1 == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // Option is bound as 1 or 0 so it compares against the integer the EUML adapter stored.
        final int _tmp_2 = option ? 1 : 0;
        query.bindLong(_argIndex, _tmp_2);
        // Re-runs on any change to the FavoriteGridEumlEntity table, emitting only rows that still
        // match the three filters.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridEumlEntity"},
                new Callable<List<FavoriteGridEumlEntity>>() {
                    @Override
                    public List<FavoriteGridEumlEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndex(_cursor, "numbers");
                            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
                            final int _cursorIndexOfStarNumbers = CursorUtil.getColumnIndex(_cursor, "starNumbers");
                            // Indexes are found by name, so the order in which the table defines
                            // its columns does not affect reads.
                            final int _cursorIndexOfOption = CursorUtil.getColumnIndex(_cursor, "option");
                            final List<FavoriteGridEumlEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpNumbers;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfNumbers)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfNumbers);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp_3);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_4);
                                final List<String> _tmpStarNumbers;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfStarNumbers)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfStarNumbers);
                                }
                                _tmpStarNumbers = StringListConverter.INSTANCE.split(_tmp_5);
                                final boolean _tmpOption;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfOption);
                                _tmpOption = _tmp_6 != 0;
                                _result.add(new FavoriteGridEumlEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpStarNumbers, _tmpOption));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridLotoEntity>> observeSpecialFavorites(final List<String> numbers,
            final List<String> chancesNumber, final boolean option, final boolean special) {
        // Four placeholders: numbers, chancesNumber, option and isSpecial, compared against the
        // FavoriteGridLotoEntity columns with LIKE.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteGridLotoEntity WHERE numbers LIKE ? AND chancesNumber LIKE ? AND option LIKE ? AND isSpecial LIKE ?", 4);
        int _argIndex = 1;
        final String _tmp = StringListConverter.INSTANCE.join(numbers);
        if (_tmp == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = StringListConverter.INSTANCE.join(chancesNumber);
        if (_tmp_1 == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final int _tmp_2 = option ? 1 : 0;
        query.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        // isSpecial is bound as 1 or 0; a row with isSpecial stored as 1 matches only when special
        // is true.
        final int _tmp_3 = special ? 1 : 0;
        query.bindLong(_argIndex, _tmp_3);
        // Watches the FavoriteGridLotoEntity table, so a save through saveSpecialFavorite re-emits
        // this filtered list.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridLotoEntity"},
                new Callable<List<FavoriteGridLotoEntity>>() {
                    @Override
                    public List<FavoriteGridLotoEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndex(_cursor, "numbers");
                            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
                            final int _cursorIndexOfOption = CursorUtil.getColumnIndex(_cursor, "option");
                            final int _cursorIndexOfChancesNumber = CursorUtil.getColumnIndex(_cursor, "chancesNumber");
                            // Six column indexes are resolved by name for this SELECT * query
                            // before any row is read.
                            final int _cursorIndexOfIsSpecial = CursorUtil.getColumnIndex(_cursor, "isSpecial");
                            final List<FavoriteGridLotoEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpNumbers;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfNumbers)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfNumbers);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp_4);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_5);
                                final boolean _tmpOption;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfOption);
                                _tmpOption = _tmp_6 != 0;
                                final List<String> _tmpChancesNumber;
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfChancesNumber)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfChancesNumber);
                                }
                                _tmpChancesNumber = StringListConverter.INSTANCE.split(_tmp_7);
                                final boolean _tmpIsSpecial;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfIsSpecial);
                                // isSpecial is decoded as true for any nonzero value, matching the
                                // 1/0 binding used on insert and in the filter.
                                _tmpIsSpecial = _tmp_8 != 0;
                                _result.add(new FavoriteGridLotoEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpOption, _tmpChancesNumber, _tmpIsSpecial));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridKenoEntity>> observeKenoFavorites(final List<String> numbers, final boolean option) {
        // Filters Keno rows by numbers and option only; stake is read back but not used as a
        // filter.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteGridKenoEntity WHERE numbers LIKE ? AND option LIKE ?", 2);
        int _argIndex = 1;
        final String _tmp = StringListConverter.INSTANCE.join(numbers);
        if (_tmp == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Option is bound at position 2 as 1 or 0.
        final int _tmp_1 = option ? 1 : 0;
        query.bindLong(_argIndex, _tmp_1);
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridKenoEntity"},
                new Callable<List<FavoriteGridKenoEntity>>() {
                    @Override
                    public List<FavoriteGridKenoEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                            final int _cursorIndexOfNumbers = CursorUtil.getColumnIndex(_cursor, "numbers");
                            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
                            final int _cursorIndexOfOption = CursorUtil.getColumnIndex(_cursor, "option");
                            // The stake column is located by name like the others, and its value
                            // is read as a long below.
                            final int _cursorIndexOfStake = CursorUtil.getColumnIndex(_cursor, "stake");
                            final List<FavoriteGridKenoEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpNumbers;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfNumbers)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfNumbers);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp_2);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_3);
                                final boolean _tmpOption;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfOption);
                                _tmpOption = _tmp_4 != 0;
                                final long _tmpStake;
                                // Stake is passed unchanged into the entity; it plays no part in
                                // which rows match.
                                _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                                _result.add(new FavoriteGridKenoEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpOption, _tmpStake));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<FavoriteGridEdmsEntity>> observeNumbersFavorites() {
        // Observes every row of the FavoriteGridEdmsEntity table with no filter, so no arguments
        // are bound.
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT `FavoriteGridEdmsEntity`.`id` AS `id`, `FavoriteGridEdmsEntity`.`numbers` AS `numbers`, `FavoriteGridEdmsEntity`.`creationDate` AS `creationDate`, `FavoriteGridEdmsEntity`.`dreamNumbers` AS `dreamNumbers` FROM FavoriteGridEdmsEntity",
                        0);
        // The Flow re-emits the full EDMS list whenever that table is invalidated, including after
        // the saves and deletes in this class.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FavoriteGridEdmsEntity"},
                new Callable<List<FavoriteGridEdmsEntity>>() {
                    @Override
                    public List<FavoriteGridEdmsEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            final List<FavoriteGridEdmsEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(0);
                                final List<String> _tmpNumbers;
                                final String _tmp;
                                if (_cursor.isNull(1)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(1);
                                }
                                _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                                final OffsetDateTime _tmpCreationDate;
                                final String _tmp_1;
                                if (_cursor.isNull(2)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(2);
                                }
                                _tmpCreationDate = getDateConverter().parse(_tmp_1);
                                final List<String> _tmpDreamNumbers;
                                final String _tmp_2;
                                if (_cursor.isNull(3)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(3);
                                }
                                // dreamNumbers is the fourth aliased column, read at position 3
                                // and split from text like numbers.
                                _tmpDreamNumbers = StringListConverter.INSTANCE.split(_tmp_2);
                                _result.add(new FavoriteGridEdmsEntity(_tmpId, _tmpNumbers, _tmpCreationDate,
                                        _tmpDreamNumbers));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Object getAllGamesFavoriteNumber(
            Continuation<? super Map<RenroVan, Integer>> $completion) {
        // Keeps a plain reference to this instance for the lambda, which runs later inside the
        // transaction block.
        FavoriteGridDaoImpl dao = this;
        // Runs the default count body inside a suspending Room transaction, so all of its reads
        // see one consistent snapshot, and resumes $completion with the map it returns.
        return RoomDatabaseKt.withTransaction(
                database, continuation -> dao.countByGameTypeInTransaction(continuation), $completion);
    }
}
