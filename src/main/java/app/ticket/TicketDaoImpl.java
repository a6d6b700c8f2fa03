/*
 * Stores lottery tickets, their grids and their draws in the Room tables ticket, grid and draw.
 * The constructor builds insertion adapters that upsert with INSERT OR REPLACE, and deletion
 * adapters that match rows by the columns in their WHERE clauses. Each write method runs these
 * adapters inside one database transaction. getAll returns a Flow that reruns a ticket–grid join
 * whenever any of the three tables changes, groups the grid rows under their ticket, and attaches
 * each ticket's draws loaded by fetchDrawRelationship. Converter singletons map enums, dates,
 * lists and booleans to column values, and periodToString and stringToPeriod store the
 * subscription period as text.
 */
package app.ticket;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateLongConverter;
import app.converters.GameTypeConverter;
import app.converters.IntListConverter;
import app.converters.StringListConverter;

import app.lottery.domain.DrawEntity;
import app.lottery.domain.GridEntity;
import app.lottery.domain.LotteryGame;
import app.lottery.domain.SubscriptionEntity;
import app.lottery.domain.TicketEntity;
import app.lottery.domain.TicketWithDraws;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class TicketDaoImpl implements TicketDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

    private final EntityInsertionAdapter<GridEntity> __insertionAdapterOfGridEntity;

    private final EntityInsertionAdapter<DrawEntity> __insertionAdapterOfDrawEntity;

    private final EntityDeletionOrUpdateAdapter<TicketEntity> __deletionAdapterOfTicketEntity;

    private final EntityDeletionOrUpdateAdapter<GridEntity> __deletionAdapterOfGridEntity;

    private final EntityDeletionOrUpdateAdapter<DrawEntity> __deletionAdapterOfDrawEntity;

    /**
     * Empty, because the only converters used are singletons referenced directly in this class, so
     * none has to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveTicketWithDraw(TicketWithDraws ticketWithDraws, List<GridEntity> grids) {
        // The interface's default body runs inside this transaction, so all the writes it makes
        // commit together. If it throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the writes back.
        this.__db.beginTransaction();
        try {
            TicketDao.DefaultImpls.saveTicketWithDraw(this, ticketWithDraws, grids);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public TicketDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 8 follow this column order. The bind indices below must stay
                // in step with it.
                return "INSERT OR REPLACE INTO `ticket` (`ticket_id`,`game_type`,`validation_date`,`scan_date`,`amount`,`duration`,`days`,`period`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TicketEntity value) {
                if (value.getTicketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTicketId());
                }
                String _tmp = GameTypeConverter.INSTANCE.toName(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                Long _tmp2 = DateLongConverter.INSTANCE.toLong(value.getValidationDate());
                if (_tmp2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp2.longValue());
                }
                Long _tmp3 = DateLongConverter.INSTANCE.toLong(value.getScanDate());
                if (_tmp3 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp3.longValue());
                }
                stmt.bindLong(5, value.getAmount());
                SubscriptionEntity _tmpSubscription = value.getSubscription();
                // The subscription is flattened into the duration, days and period columns. When
                // there is no subscription all three get NULL, and getAll reads that as no
                // subscription.
                if (_tmpSubscription != null) {
                    stmt.bindLong(6, (long) _tmpSubscription.getDuration());
                    String _tmp4 = IntListConverter.INSTANCE.join(_tmpSubscription.getDays());
                    if (_tmp4 == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmp4);
                    }
                    if (_tmpSubscription.getPeriod() == null) {
                        stmt.bindNull(8);
                    } else {
                        // Callers check for null first because switching on a null enum throws
                        // NullPointerException.
                        stmt.bindString(8, TicketDaoImpl.this.periodToString(_tmpSubscription.getPeriod()));
                    }
                } else {
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }
        };
        this.__insertionAdapterOfGridEntity = new EntityInsertionAdapter<GridEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `grid` (`ticket_id`,`order`,`numbers`,`secondary_numbers`,`option`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, GridEntity value) {
                if (value.getTicketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTicketId());
                }
                stmt.bindLong(2, (long) value.getOrder());
                String _tmp = StringListConverter.INSTANCE.join(value.getNumbers());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                String _tmp2 = StringListConverter.INSTANCE.join(value.getSecondaryNumbers());
                if (_tmp2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp2);
                }
                Boolean valueBoolean = value.getOption();
                // The Boolean is stored as 1 or 0, and null stays NULL. getAll turns any nonzero
                // value back into true.
                Integer _tmp3 = valueBoolean != null ? Integer.valueOf(valueBoolean.booleanValue() ? 1 : 0) : null;
                if (_tmp3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, (long) _tmp3.intValue());
                }
            }
        };
        this.__insertionAdapterOfDrawEntity = new EntityInsertionAdapter<DrawEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `draw` (`draw_id`,`este_draw_id`,`ticket_id`,`date`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DrawEntity value) {
                if (value.getDrawId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDrawId());
                }
                if (value.getEsteDrawId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEsteDrawId());
                }
                if (value.getTicketId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTicketId());
                }
                // The date is stored as the long from DateLongConverter. A null date is stored as
                // NULL.
                Long _tmp = DateLongConverter.INSTANCE.toLong(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
            }
        };
        this.__deletionAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
            @Override
            protected String createQuery() {
                // Deletion matches on ticket_id only, so the other fields of the passed entity are
                // ignored.
                return "DELETE FROM `ticket` WHERE `ticket_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TicketEntity value) {
                if (value.getTicketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTicketId());
                }
            }
        };
        this.__deletionAdapterOfGridEntity = new EntityDeletionOrUpdateAdapter<GridEntity>(__db) {
            @Override
            protected String createQuery() {
                // A grid row is identified by its ticket_id and order together, so two grids of
                // one ticket differ by order.
                return "DELETE FROM `grid` WHERE `ticket_id` = ? AND `order` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, GridEntity value) {
                if (value.getTicketId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTicketId());
                }
                stmt.bindLong(2, (long) value.getOrder());
            }
        };
        this.__deletionAdapterOfDrawEntity = new EntityDeletionOrUpdateAdapter<DrawEntity>(__db) {
            @Override
            protected String createQuery() {
                // A draw row is identified by draw_id and ticket_id together.
                return "DELETE FROM `draw` WHERE `draw_id` = ? AND `ticket_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DrawEntity value) {
                if (value.getDrawId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDrawId());
                }
                if (value.getTicketId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTicketId());
                }
            }
        };
    }

    /**
     * Writes the enum constant's name. The default branch throws for any value other than the
     * three handled here.
     */
    private String periodToString(SubscriptionEntity.Period period) {
        switch (period) {
            case NOON:
                return "NOON";
            case EVENING:
                return "EVENING";
            case NOON_EVENING:
                return "NOON_EVENING";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + period);
        }
    }

    /**
     * The match is exact and case-sensitive. A stored period with any other text throws, which
     * makes that getAll query fail.
     */
    private SubscriptionEntity.Period stringToPeriod(String value) {
        switch (value) {
            case "EVENING":
                return SubscriptionEntity.Period.EVENING;
            case "NOON":
                return SubscriptionEntity.Period.NOON;
            case "NOON_EVENING":
                return SubscriptionEntity.Period.NOON_EVENING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public void saveTicket(TicketEntity ticket) {
        // Room's check that this blocking call is not made inside a coroutine-based transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A row with the same ticket_id is replaced, not duplicated.
            this.__insertionAdapterOfTicketEntity.insert(ticket);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void saveDraws(List<DrawEntity> draws) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so either every draw is written or
            // none is.
            this.__insertionAdapterOfDrawEntity.insert(draws);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteTickets(List<TicketEntity> tickets, List<GridEntity> grids, List<DrawEntity> draws) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The three lists are matched independently and deleted together in one transaction.
            // Entities with no matching row delete nothing, and an empty list is a no-op.
            this.__deletionAdapterOfTicketEntity.handleMultiple(tickets);
            this.__deletionAdapterOfGridEntity.handleMultiple(grids);
            this.__deletionAdapterOfDrawEntity.handleMultiple(draws);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void saveGrids(List<GridEntity> grids) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Grids are upserted by the same rule as tickets, all in one transaction.
            this.__insertionAdapterOfGridEntity.insert(grids);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<Map<TicketWithDraws, List<GridEntity>>> getAll() {
        // An inner join, so a ticket with no grid rows does not appear in the result. A ticket
        // with several grids appears once per grid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket JOIN grid ON ticket.ticket_id = grid.ticket_id", 0);
        // The Flow runs its query inside a transaction. draw is in the watched tables because
        // draws are read by a second query, so a change to draws alone also produces a new map.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"draw", "ticket", "grid"}, new Callable<Map<TicketWithDraws, List<GridEntity>>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Map<TicketWithDraws, List<GridEntity>> call() {
                String _tmp;
                String _tmpTicketId;
                Integer _tmpOption;
                Map<TicketWithDraws, List<GridEntity>> _result;
                // The join and the draw query run in one transaction, so both see the same
                // snapshot.
                TicketDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(TicketDaoImpl.this.__db, _statement, true, null);
                    try {
                        // Both tables have a ticket_id column, so indices are resolved per table
                        int[][] _cursorIndices = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(),
                                new String[][]{{"ticket_id", "game_type", "validation_date", "scan_date", "amount",
                                "duration", "days", "period"},
                                {"ticket_id", "order", "numbers", "secondary_numbers", "option"}});
                        // Row 0 of the resolved indices holds the ticket columns and row 1 holds
                        // the grid columns, each in the order listed in the arrays above.
                        int _cursorIndexOfTicketId = _cursorIndices[0][0];
                        int _cursorIndexOfType = _cursorIndices[0][1];
                        int _cursorIndexOfValidationDate = _cursorIndices[0][2];
                        int _cursorIndexOfScanDate = _cursorIndices[0][3];
                        int _cursorIndexOfAmount = _cursorIndices[0][4];
                        int _cursorIndexOfDuration = _cursorIndices[0][5];
                        int _cursorIndexOfDays = _cursorIndices[0][6];
                        int _cursorIndexOfPeriod = _cursorIndices[0][7];
                        int _cursorIndexOfGridTicketId = _cursorIndices[1][0];
                        int _cursorIndexOfOrder = _cursorIndices[1][1];
                        int _cursorIndexOfNumbers = _cursorIndices[1][2];
                        int _cursorIndexOfSecondaryNumbers = _cursorIndices[1][3];
                        int _cursorIndexOfOption = _cursorIndices[1][4];
                        // The first pass collects each distinct ticket id as a key with an empty
                        // list. fetchDrawRelationship then fills those lists, and every row of the
                        // same ticket shares its ticket's list.
                        ArrayMap<String, ArrayList<DrawEntity>> _collectionDraws = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            if (_cursor.isNull(_cursorIndexOfTicketId)) {
                                _tmpTicketId = null;
                            } else {
                                _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                            }
                            if (_tmpTicketId != null && !_collectionDraws.containsKey(_tmpTicketId)) {
                                _collectionDraws.put(_tmpTicketId, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second pass reads every row
                        // again.
                        _cursor.moveToPosition(-1);
                        TicketDaoImpl.this.fetchDrawRelationship(_collectionDraws);
                        _result = new LinkedHashMap<>();
                        while (_cursor.moveToNext()) {
                            if (_cursor.isNull(_cursorIndexOfTicketId)) {
                                _tmpTicketId = null;
                            } else {
                                _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                            }
                            String _tmpTypeName = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                            LotteryGame _tmpType = GameTypeConverter.INSTANCE.fromName(_tmpTypeName);
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfValidationDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfValidationDate));
                            Date _tmpValidationDate = DateLongConverter.INSTANCE.toDate(_tmp2);
                            Long _tmp3 = _cursor.isNull(_cursorIndexOfScanDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanDate));
                            Date _tmpScanDate = DateLongConverter.INSTANCE.toDate(_tmp3);
                            long _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                            SubscriptionEntity _tmpSubscription = null;
                            // A subscription is built if any one of its three columns is non-null.
                            // When all three are NULL the ticket gets no subscription.
                            if (!_cursor.isNull(_cursorIndexOfDuration) || !_cursor.isNull(_cursorIndexOfDays) || !_cursor.isNull(_cursorIndexOfPeriod)) {
                                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                                if (_cursor.isNull(_cursorIndexOfDays)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfDays);
                                }
                                List<Integer> _tmpDays = IntListConverter.INSTANCE.split(_tmp);
                                SubscriptionEntity.Period _tmpPeriod = _cursor.isNull(_cursorIndexOfPeriod) ? null : TicketDaoImpl.this.stringToPeriod(_cursor.getString(_cursorIndexOfPeriod));
                                SubscriptionEntity _tmpSubscription2 = new SubscriptionEntity(_tmpDuration, _tmpDays, _tmpPeriod);
                                _tmpSubscription = _tmpSubscription2;
                            }
                            TicketEntity _tmpTicket = new TicketEntity(_tmpTicketId, _tmpType, _tmpValidationDate, _tmpScanDate, _tmpAmount, _tmpSubscription);
                            String _tmpKey = _cursor.isNull(_cursorIndexOfTicketId) ? null : _cursor.getString(_cursorIndexOfTicketId);
                            // A row with a null ticket id gets its own empty draw list, which is
                            // not shared with other rows.
                            ArrayList<DrawEntity> _tmpDraws = _tmpKey != null ? _collectionDraws.get(_tmpKey) : new ArrayList<>();
                            TicketWithDraws _item = new TicketWithDraws(_tmpTicket, _tmpDraws);
                            // Grouping depends on TicketWithDraws treating rows of the same ticket
                            // as equal keys in equals and hashCode. The LinkedHashMap keeps
                            // tickets in the order they are first seen.
                            List<GridEntity> _grpGrid = _result.containsKey(_item) ? _result.get(_item) : new ArrayList<>();
                            if (!(_result.containsKey(_item) || _grpGrid == null)) {
                                _result.put(_item, _grpGrid);
                            }
                            // Grid columns that are all NULL leave the ticket in the map with no
                            // grid added from this row.
                            if (!_cursor.isNull(_cursorIndexOfGridTicketId) || !_cursor.isNull(_cursorIndexOfOrder) || !_cursor.isNull(_cursorIndexOfNumbers) || !_cursor.isNull(_cursorIndexOfSecondaryNumbers) || !_cursor.isNull(_cursorIndexOfOption)) {
                                String _tmpTicketId3 = _cursor.isNull(_cursorIndexOfGridTicketId) ? null : _cursor.getString(_cursorIndexOfGridTicketId);
                                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                String _tmp4 = _cursor.isNull(_cursorIndexOfNumbers) ? null : _cursor.getString(_cursorIndexOfNumbers);
                                List<String> _tmpNumbers = StringListConverter.INSTANCE.split(_tmp4);
                                String _tmp5 = _cursor.isNull(_cursorIndexOfSecondaryNumbers) ? null : _cursor.getString(_cursorIndexOfSecondaryNumbers);
                                List<String> _tmpSecondaryNumbers = StringListConverter.INSTANCE.split(_tmp5);
                                if (_cursor.isNull(_cursorIndexOfOption)) {
                                    _tmpOption = null;
                                } else {
                                    _tmpOption = Integer.valueOf(_cursor.getInt(_cursorIndexOfOption));
                                }
                                // An option of 1 becomes true, 0 becomes false, and NULL becomes
                                // null.
                                GridEntity _item_1 = new GridEntity(_tmpTicketId3, _tmpOrder, _tmpNumbers, _tmpSecondaryNumbers, _tmpOption == null ? null : Boolean.valueOf(_tmpOption.intValue() != 0));
                                _grpGrid.add(_item_1);
                            }
                        }
                        // Reached only after both passes finish. If anything throws, the finally
                        // blocks close the cursor and end the transaction without marking it
                        // successful.
                        TicketDaoImpl.this.__db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    TicketDaoImpl.this.__db.endTransaction();
                }
                return _result;
            }
        });
    }

    /**
     * Fills each list in _map with the draws whose ticket_id equals its key. Keys with no draws
     * keep an empty list, and an empty map runs no query.
     */
    private void fetchDrawRelationship(ArrayMap<String, ArrayList<DrawEntity>> _map) {
        Set<String> _mapKeys = _map.keySet();
        if (!_mapKeys.isEmpty()) {
            // Too many keys for one query: fetch in chunks
            if (_map.size() > 999) {
                // The map is split into smaller chunks, and each chunk is passed back into this
                // method, so every query stays within the key limit.
                RelationUtil.recursiveFetchArrayMap(_map, true, _tmpMap -> {
                    fetchDrawRelationship(_tmpMap);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `draw_id`,`este_draw_id`,`ticket_id`,`date` FROM `draw` WHERE `ticket_id` IN (");
            // Adds one placeholder per key, so 3 keys give IN (?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, _mapKeys.size());
            _stringBuilder.append(")");
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _mapKeys.size() + 0);
            // SQLite bind indices start at 1.
            int _argIndex = 1;
            for (String it : _mapKeys) {
                if (it == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, it);
                }
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ticket_id");
                // Without a ticket_id column no row can be matched to a key, so the lists stay
                // empty.
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    String _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
                    if (_tmpKey != null) {
                        ArrayList<DrawEntity> _tmpRelation = _map.get(_tmpKey);
                        // Rows whose ticket id is not a key in this map are skipped.
                        if (_tmpRelation != null) {
                            // Columns are read by position 0 to 3, which follows the SELECT list
                            // order above.
                            String _tmpDrawId = _cursor.isNull(0) ? null : _cursor.getString(0);
                            String _tmpEsteDrawId = _cursor.isNull(1) ? null : _cursor.getString(1);
                            String _tmpTicketId = _cursor.isNull(2) ? null : _cursor.getString(2);
                            Long _tmp = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                            Date _tmpDate = DateLongConverter.INSTANCE.toDate(_tmp);
                            _tmpRelation.add(new DrawEntity(_tmpDrawId, _tmpEsteDrawId, _tmpTicketId, _tmpDate));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }
}
