/*
 * Reads and writes flash codes for five game families (Loto, Amigo, Eurodreams, Euromillions and
 * Keno) through Room, together with the grids, subscriptions and Joker+ entries that point back to
 * a flash code by its ralsaViaId. Writes go through insertion adapters and pooled shared
 * statements, and every write method except resetRalsaViaByGame opens its own transaction. Reads
 * return Flows that rerun when an observed table changes. Each rerun scans the parent rows once to
 * seed ArrayMaps keyed by id, rewinds the cursor, fills the maps with batched IN queries, then
 * scans again to build the relation objects. One lazily fetched OffsetDateTimeConverter formats
 * every stored date and parses every date read back, and the multi-step operations are delegated
 * to the default bodies on RalsaViaDao.
 */
package ralsavia.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converters.IntListConverter;
import app.converters.OffsetDateTimeConverter;
import app.converters.StringListConverter;
import kotlin.Unit;
import app.ralsavia.RalsaViaAmigoEntity;
import app.ralsavia.RalsaViaAmigoWithGridsSubscription;
import app.ralsavia.GridAmigoEntity;
import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscriptionEntity;
import app.ralsavia.model.GridLotoSpecialEntity;
import app.melvitec.RalsaViaEdmsEntity;
import app.melvitec.RalsaViaEdmsWithGridsSubscription;
import app.melvitec.GridEdmsEntity;
import app.synoto.RalsaViaEumlEntity;
import app.synoto.RalsaViaEumlWithGridsSubscription;
import app.synoto.GridEumlEntity;
import app.mitevo.RalsaViaLotoEntity;
import kotlinx.coroutines.flow.Flow;
import grid.GridEdmsContract;
import app.keno.ralsavia.RalsaViaKenoEntity;
import app.keno.ralsavia.RalsaViaKenoWithGridsSubscription;
import app.keno.ralsavia.GridKenoEntity;
import ralsavia.loto.RalsaViaLotoClassicWithGridsSubscriptionEntity;
import ralsavia.loto.GridLotoClassicEntity;
import app.lotto.LotteryGame;
import app.lottery.domain.SubscriptionEntity;
import fr.taltanix.domain.bet.data.model.bet.RenroVan;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import subscriptions.RalsaViaEdmsEntityContract;
import subscriptions.RalsaViaSubscriptionEntity;
import subscriptions.JokerPlusEntity;

/**
 * Room data access for flash codes across the games. Each game keeps its flash codes in its own
 * table. Grids, subscriptions and Joker+ entries live in side tables keyed by ralsaViaId and are
 * joined in memory, never with a SQL JOIN.
 */
public final class RalsaViaDaoImpl implements RalsaViaDao {
    /**
     * The database that every adapter, shared statement, query and transaction in this class runs
     * against. The date converter is also looked up through it.
     */
    private final RoomDatabase __db;

    /**
     * Writes RalsaViaLotoEntity rows for all three lotoType values. The type is stored as its enum
     * name, and the Loto reads filter on that text with LIKE.
     */
    private final EntityInsertionAdapter<RalsaViaLotoEntity> __insertionAdapterOfRalsaViaLotoEntity;

    /**
     * Writes Amigo parent rows, which carry only id, validationDate and stake.
     */
    private final EntityInsertionAdapter<RalsaViaAmigoEntity> __insertionAdapterOfRalsaViaAmigoEntity;

    /**
     * Writes Eurodreams parent rows. Their raffleCodes column can later be overwritten in place by
     * updateRaffleCount without rewriting the rest of the row.
     */
    private final EntityInsertionAdapter<RalsaViaEdmsEntity> __insertionAdapterOfRalsaViaEdmsEntity;

    /**
     * Writes Euromillions parent rows. This is the only parent table with a myMillionCodes column.
     */
    private final EntityInsertionAdapter<RalsaViaEumlEntity> __insertionAdapterOfRalsaViaEumlEntity;

    /**
     * Writes Keno parent rows, with the same three columns as Amigo.
     */
    private final EntityInsertionAdapter<RalsaViaKenoEntity> __insertionAdapterOfRalsaViaKenoEntity;

    /**
     * Writes the single subscription table that all games share. A row is tied to a flash code
     * only through its ralsaViaId text, so the same table feeds the reads of every game.
     */
    private final EntityInsertionAdapter<RalsaViaSubscriptionEntity> __insertionAdapterOfRalsaViaSubscriptionEntity;

    /**
     * Writes classic Loto grids. The entity's getOrder() value is bound into the rank column, and
     * the matching fetch helper passes rank back as the order constructor argument.
     */
    private final EntityInsertionAdapter<GridLotoClassicEntity> __insertionAdapterOfGridLotoClassicEntity;

    /**
     * Writes the special grids that both SUPER_LOTO and GRAND_LOTO reads load. These grids have no
     * option or optionStake columns.
     */
    private final EntityInsertionAdapter<GridLotoSpecialEntity> __insertionAdapterOfGridLotoSpecial;

    /**
     * Writes Keno grids, which store a capped flag on top of option and optionStake.
     */
    private final EntityInsertionAdapter<GridKenoEntity> __insertionAdapterOfGridKenoEntity;

    /**
     * Writes Euromillions grids, which store starNumbers as a second joined list next to numbers.
     */
    private final EntityInsertionAdapter<GridEumlEntity> __insertionAdapterOfGridEumlEntity;

    /**
     * Writes Eurodreams grids, which store dreamNumbers as a second joined list next to numbers.
     */
    private final EntityInsertionAdapter<GridEdmsEntity> __insertionAdapterOfGridEdmsEntity;

    private final EntityInsertionAdapter<GridAmigoEntity> __insertionAdapterOfGridAmigoEntity;

    /**
     * Writes Joker+ entries. As with subscriptions, the id passes through nullif in the SQL, so an
     * id of zero reaches the table as NULL.
     */
    private final EntityInsertionAdapter<JokerPlusEntity> __insertionAdapterOfJokerPlusEntity;

    /**
     * These statements are reused for the per-game deletes and the Eurodreams raffle update. Each
     * is taken with acquire() and handed back with release() around a single execution.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLotoStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAmigoStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEdmsStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEumlStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteKenoStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateEdmsRaffleCodesStatement;

    /**
     * Stays null until the first date is bound or parsed. __getOffsetDateTimeConverter then fills
     * it once, and every adapter and read callable reuses that instance.
     */
    private OffsetDateTimeConverter __offsetDateTimeConverter;

    /**
     * Builds all adapters and shared statements up front without running any SQL. The INSERT,
     * DELETE and UPDATE strings are compiled when each statement is first acquired. Every object
     * receives the same database, so the writes and the transactions opened around them target the
     * same RoomDatabase.
     */
    public RalsaViaDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // Binding follows the INSERT column list: 1 id, 2 validationDate, 3 stake, 4 raffleCodes,
        // 5 groupName, 6 lotoType. The single-row Loto finders read these columns back by name,
        // and the list queries read them by position 0 to 5.
        this.__insertionAdapterOfRalsaViaLotoEntity = new EntityInsertionAdapter<RalsaViaLotoEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary
                // key, then inserts the new one. Saving a flash code whose id is already stored
                // therefore overwrites it instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `RalsaViaLotoEntity` (`id`,`validationDate`,`stake`,`raffleCodes`,`groupName`,`lotoType`) VALUES (?,?,?,?,?,?)";
            }

            // The adapter calls this once per entity on the compiled INSERT. Parameter indices
            // start at 1, as in SQLite, and must match the position of each column in createQuery.
            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaLotoEntity entity) {
                // A null id is routed to bindNull instead of bindString. Every nullable string in
                // these binders follows the same two-branch pattern.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The date goes through the shared converter. When the converter yields null,
                // column 2 takes the bindNull branch rather than bindString.
                final String _tmp = __getOffsetDateTimeConverter().format(entity.getValidationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // stake is bound with bindLong and read back with getLong, so any long value
                // survives the round trip. raffleCodes is an int here and is read back with
                // getInt.
                statement.bindLong(3, entity.getStake());
                statement.bindLong(4, entity.getRaffleCodes());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The readers turn any non-zero integer back into true, so a stored 2 would also
                // read as true.
                final int _tmp_1 = entity.getGroupName() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                // lotoType has no null branch. __convertLotoTypeToString switches on the enum, so
                // a null type throws NullPointerException before anything is bound, and the insert
                // fails inside its transaction.
                final String _tmp_2 = __convertLotoTypeToString(entity.getLotoType());
                statement.bindString(6, _tmp_2);
            }
        };
        // Amigo binds only three columns, and none of them is a list or boolean that needs
        // converting.
        this.__insertionAdapterOfRalsaViaAmigoEntity = new EntityInsertionAdapter<RalsaViaAmigoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RalsaViaAmigoEntity` (`id`,`validationDate`,`stake`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaAmigoEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Every parent table formats validationDate through the same cached converter, so
                // all five tables hold dates in whatever single text format that converter
                // produces.
                final String _tmp = __getOffsetDateTimeConverter().format(entity.getValidationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getStake());
            }
        };
        this.__insertionAdapterOfRalsaViaEdmsEntity = new EntityInsertionAdapter<RalsaViaEdmsEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RalsaViaEdmsEntity` (`id`,`validationDate`,`stake`,`raffleCodes`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaEdmsEntity entity) {
                // The Eurodreams entity exposes its key as getId(), and
                // the value lands in the `id` column that every query filters on.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp = __getOffsetDateTimeConverter().format(entity.getValidationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getStake());
                // raffleCodes is column 4 of the Eurodreams row. The UPDATE prepared in the
                // constructor later rewrites this value by exact id.
                statement.bindLong(4, entity.getRaffleCodes());
            }
        };
        // Binds five columns in the order id, validationDate, stake, myMillionCodes, raffleCodes.
        // Both counts are ints, so swapping them here or in the readers would compile but store
        // each count in the other's column.
        this.__insertionAdapterOfRalsaViaEumlEntity = new EntityInsertionAdapter<RalsaViaEumlEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RalsaViaEumlEntity` (`id`,`validationDate`,`stake`,`myMillionCodes`,`raffleCodes`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaEumlEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp = __getOffsetDateTimeConverter().format(entity.getValidationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getStake());
                // myMillionCodes goes to column 4 and raffleCodes to column 5. The Euromillions
                // list query reads them at positions 3 and 4, which are the same columns counted
                // from zero.
                statement.bindLong(4, entity.getMyMillionCodes());
                statement.bindLong(5, entity.getRaffleCodes());
            }
        };
        // Binds the same id, validationDate and stake triple as the Amigo adapter, but into the
        // Keno table.
        this.__insertionAdapterOfRalsaViaKenoEntity = new EntityInsertionAdapter<RalsaViaKenoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RalsaViaKenoEntity` (`id`,`validationDate`,`stake`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaKenoEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp = __getOffsetDateTimeConverter().format(entity.getValidationDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Column 3 holds the stake, read back by getLong at position 2 in
                // getKenoFlashCodes.
                statement.bindLong(3, entity.getStake());
            }
        };
        // A subscription row has its own integer id plus the ralsaViaId of the flash code it
        // belongs to. Each read attaches at most one subscription to a flash code.
        this.__insertionAdapterOfRalsaViaSubscriptionEntity = new EntityInsertionAdapter<RalsaViaSubscriptionEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other value
                // unchanged. A new entity with id 0 is therefore inserted with a NULL id for
                // SQLite to fill, while an entity with id 7 keeps 7 and replaces an existing row
                // 7.
                return "INSERT OR REPLACE INTO `RalsaViaSubscriptionEntity` (`id`,`ralsaViaId`,`duration`,`days`,`period`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final RalsaViaSubscriptionEntity entity) {
                // The id is a primitive int and is bound directly. The mapping of zero to NULL
                // happens in the SQL, not in Java.
                statement.bindLong(1, entity.getId());
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRalsaViaId());
                }
                statement.bindLong(3, entity.getDuration());
                // days is a list of ints joined into one string by IntListConverter, and a null
                // result from join takes the bindNull branch. The subscription fetch splits the
                // same column back with IntListConverter.split.
                final String _tmp = IntListConverter.INSTANCE.join(entity.getDays());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // The null test runs before __convertDrawPeriod because that switch would throw on
                // a null enum. A null period is stored as SQL NULL, and the fetch turns NULL back
                // into null.
                if (entity.getPeriod() == null) {
                    statement.bindNull(5);
                } else {
                    final String _tmp_1 = __convertDrawPeriod(entity.getPeriod());
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        // Classic grids bind seven columns, with option and optionStake placed between stake and
        // chancesNumber. The classic fetch helper reads them at positions 4, 5 and 6.
        this.__insertionAdapterOfGridLotoClassicEntity = new EntityInsertionAdapter<GridLotoClassicEntity>(database) {
            @Override
            protected String createQuery() {
                // The table column is named rank while the entity getter is getOrder(). A rename
                // on either side means changing this INSERT, the classic fetch SELECT and its
                // fixed positions together.
                return "INSERT OR REPLACE INTO `GridLotoClassicEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`,`option`,`optionStake`,`chancesNumber`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridLotoClassicEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                // numbers is a list of strings joined into a single TEXT column by
                // StringListConverter. A null join result is stored as SQL NULL and handed back to
                // split as null on read.
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
                // option uses the same 1 and 0 encoding as groupName. optionStake follows it as a
                // plain long.
                final int _tmp_1 = entity.getOption() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                statement.bindLong(6, entity.getOptionStake());
                // chancesNumber is a second joined list in column 7. Its null branch works on its
                // own, so a grid can hold numbers but a NULL chancesNumber.
                final String _tmp_2 = StringListConverter.INSTANCE.join(entity.getChancesNumber());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
            }
        };
        // The class and the table are both GridLotoSpecialEntity. SQL and the
        // observed-table lists must use the table name.
        this.__insertionAdapterOfGridLotoSpecial = new EntityInsertionAdapter<GridLotoSpecialEntity>(database) {
            @Override
            protected String createQuery() {
                // Special grids bind five columns: ralsaViaId, rank, numbers, stake and
                // chancesNumber. There is no option pair, unlike the classic grid table.
                return "INSERT OR REPLACE INTO `GridLotoSpecialEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`,`chancesNumber`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridLotoSpecialEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
                final String _tmp_1 = StringListConverter.INSTANCE.join(entity.getChancesNumber());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        // Keno grids carry two flags, option in column 5 and capped in column 7, each stored as 1
        // or 0 with optionStake between them.
        this.__insertionAdapterOfGridKenoEntity = new EntityInsertionAdapter<GridKenoEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GridKenoEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`,`option`,`optionStake`,`capped`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridKenoEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
                final int _tmp_1 = entity.getOption() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                statement.bindLong(6, entity.getOptionStake());
                final int _tmp_2 = entity.getCapped() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
            }
        };
        // Euromillions grids bind starNumbers as a joined list in column 5, then option as 1 or 0
        // in column 6 and optionStake in column 7.
        this.__insertionAdapterOfGridEumlEntity = new EntityInsertionAdapter<GridEumlEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GridEumlEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`,`starNumbers`,`option`,`optionStake`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridEumlEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
                final String _tmp_1 = StringListConverter.INSTANCE.join(entity.getStarNumbers());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                final int _tmp_2 = entity.getOption() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
                statement.bindLong(7, entity.getOptionStake());
            }
        };
        // Eurodreams grids join both numbers and dreamNumbers with StringListConverter, and each
        // join has its own null branch.
        this.__insertionAdapterOfGridEdmsEntity = new EntityInsertionAdapter<GridEdmsEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GridEdmsEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`,`dreamNumbers`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridEdmsEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
                final String _tmp_1 = StringListConverter.INSTANCE.join(entity.getDreamNumbers());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfGridAmigoEntity = new EntityInsertionAdapter<GridAmigoEntity>(database) {
            @Override
            protected String createQuery() {
                // Amigo grids have the fewest columns: ralsaViaId, rank, numbers and stake.
                return "INSERT OR REPLACE INTO `GridAmigoEntity` (`ralsaViaId`,`rank`,`numbers`,`stake`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GridAmigoEntity entity) {
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRalsaViaId());
                }
                statement.bindLong(2, entity.getOrder());
                final String _tmp = StringListConverter.INSTANCE.join(entity.getNumbers());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getStake());
            }
        };
        // Joker+ rows bind an id, the owning ralsaViaId, an option flag and an amount. Only the
        // Loto and Keno reads load them back.
        this.__insertionAdapterOfJokerPlusEntity = new EntityInsertionAdapter<JokerPlusEntity>(database) {
            @Override
            protected String createQuery() {
                // The same nullif(?, 0) rule as the subscription insert applies here: an id of 0
                // is written as NULL and any other id is kept as given.
                return "INSERT OR REPLACE INTO `JokerPlusEntity` (`id`,`ralsaViaId`,`option`,`amount`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final JokerPlusEntity entity) {
                // The id is bound as a long even though the fetch reads it back with getInt. Ids
                // above the int range would not survive that read.
                statement.bindLong(1, entity.getId());
                if (entity.getRalsaViaId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRalsaViaId());
                }
                // option becomes 1 or 0. The Joker+ fetch reads it back with getInt and a != 0
                // test.
                final int _tmp = entity.getOption() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // amount is bound as a long and read back with getLong, so the value comes back
                // exactly as written.
                statement.bindLong(4, entity.getAmount());
            }
        };
        // Deletes Loto-family parent rows by id. lotoType is not in the WHERE clause, so one call
        // removes matching rows of all three types.
        this.__preparedStmtOfDeleteLotoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This uses LIKE, not =, so % and _ in the bound id act as wildcards, and ASCII
                // letters compare without regard to case under SQLite's default. Binding NULL
                // makes the condition NULL for every row, so nothing is deleted.
                final String _query = "DELETE FROM RalsaViaLotoEntity WHERE id LIKE ?";
                return _query;
            }
        };
        // Deletes Amigo parent rows by LIKE on id. The statement itself names only
        // RalsaViaAmigoEntity.
        this.__preparedStmtOfDeleteAmigoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RalsaViaAmigoEntity WHERE id LIKE ?";
                return _query;
            }
        };
        // Deletes Eurodreams parent rows. resetEurodreamsRalsaVia acquires, binds and releases it
        // with the same LIKE matching as the other deletes.
        this.__preparedStmtOfDeleteEdmsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RalsaViaEdmsEntity WHERE id LIKE ?";
                return _query;
            }
        };
        // Deletes Euromillions parent rows. resetEuromillionsRalsaVia acquires it, binds the id
        // pattern and releases it.
        this.__preparedStmtOfDeleteEumlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RalsaViaEumlEntity WHERE id LIKE ?";
                return _query;
            }
        };
        // Deletes Keno parent rows. Like the other deletes, it names only the parent table.
        this.__preparedStmtOfDeleteKenoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RalsaViaKenoEntity WHERE id LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEdmsRaffleCodesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This statement uses exact '=' matching, unlike the deletes, and it only changes
                // RalsaViaEdmsEntity. Parameter 1 is the new count and parameter 2 is the id.
                final String _query = "UPDATE RalsaViaEdmsEntity SET raffleCodes = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Tells Room which provided converter this DAO looks up with getTypeConverter. The database
     * has to be built with an OffsetDateTimeConverter instance for __getOffsetDateTimeConverter to
     * have one to return.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Only one converter is listed here. IntListConverter and StringListConverter are used
        // through their INSTANCE fields directly, so this class never looks them up on the
        // database.
        return Arrays.asList(OffsetDateTimeConverter.class);
    }

    /**
     * Writes or replaces one Eurodreams flash code row. assertNotSuspendingTransaction() runs
     * before beginTransaction(). endTransaction() sits in finally, so it runs whether the insert
     * succeeds or throws, and setTransactionSuccessful() is reached only when the insert returns
     * normally.
     */
    @Override
    public void saveEurodreamsRalsaVia(final RalsaViaEdmsEntity ralsaVia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful() is skipped, so endTransaction()
            // rolls the transaction back and no partial row remains.
            __insertionAdapterOfRalsaViaEdmsEntity.insert(ralsaVia);
            // Marking success is the last step inside the try block. Once it has run, the insert
            // is committed when endTransaction() closes the outermost transaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the Eurodreams rows whose id matches ralsaViaId under the LIKE rules above.
     * CoroutinesRoom.execute with true runs the callable inside a Room transaction, and the
     * suspend call completes with Unit.INSTANCE.
     */
    @Override
    public Object resetEurodreamsRalsaVia(final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the try blocks. The outer finally hands it back
                // through release() even when execution or endTransaction() throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEdmsStatement.acquire();
                int _argIndex = 1;
                // The id is bound on the statement taken from the shared pool. A null id binds
                // NULL, and id LIKE NULL is not true for any row, so the delete removes nothing
                // and still returns Unit.
                if (ralsaViaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ralsaViaId);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of deleted rows, but the count is
                        // discarded. The coroutine completes the same way whether 0 or 5 rows
                        // went.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        // Returning from inside both try blocks still runs endTransaction() first
                        // and then release(), in that order.
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing after the transaction ends lets the next reset reuse this compiled
                    // statement. If it were never released, later acquire() calls would compile a
                    // fresh statement each time.
                    __preparedStmtOfDeleteEdmsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the Eurodreams flash code whose id matches under LIKE, with its subscription and
     * grids, or null when nothing matches. When several rows match, the relations of all of them
     * are loaded, but only the first row becomes the result.
     */
    @Override
    public Flow<RalsaViaEdmsWithGridsSubscription> findEurodreamsRalsaVia(final String ralsaViaId) {
        final String _sql = "SELECT * FROM RalsaViaEdmsEntity WHERE id LIKE ?";
        // The query object has one bind slot and is bound once, before the Flow starts. Every
        // rerun of call() therefore uses the same id pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ralsaViaId binds NULL. id LIKE NULL is not true for any row, so each emission of
        // this Flow is null.
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // false means call() does not run inside a transaction. The Flow reruns call() whenever
        // Room reports a write to any of the three listed tables, and a Joker+ change does not
        // trigger it.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridEdmsEntity", "RalsaViaEdmsEntity"}, new Callable<RalsaViaEdmsWithGridsSubscription>() {
            @Override
            public RalsaViaEdmsWithGridsSubscription call() {
                // Each call() opens a new cursor on the same bound query. The finally block closes
                // it even when a conversion throws partway through.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // SELECT * leaves the column order to the table definition, so indices are
                    // looked up by name. A missing column throws here instead of reading the wrong
                    // field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final int _cursorIndexOfRaffleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "raffleCodes");
                    // Both maps are keyed by flash code id. The subscription map holds one entity
                    // or null per key, the grid map holds a list per key, and the fetch helpers
                    // fill both later.
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridEdmsEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridEdmsEntity>>();
                    // The first pass only collects ids and builds no entity yet. That lets each
                    // relation query run once for all rows instead of once per row.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            // The null value marks the key as wanted. The subscription helper
                            // replaces it only when a row with that ralsaViaId exists.
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            // The containsKey check keeps an existing list when the same id
                            // appears twice. Both rows then share one list instead of the second
                            // putting a fresh empty one in its place.
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridEdmsEntity>());
                            }
                        }
                    }
                    // Rewinds to before the first row. The first pass left the cursor past the
                    // end, and the fetch helpers use their own cursors, so this is the only
                    // repositioning needed.
                    _cursor.moveToPosition(-1);
                    // Subscriptions are filled first, then grids. The two helpers write to
                    // separate maps, so their order does not affect the result.
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridEdmsEntityAsappRalsavia2GridEdmsEntity(_collectionGrids);
                    final RalsaViaEdmsWithGridsSubscription _result;
                    // moveToFirst() reads only row 0. If the pattern matches ids 'A1' and 'A2',
                    // the relations of both are fetched, but only the row SQLite returns first is
                    // built.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaEdmsEntity _tmpRalsaVia;
                        final String _tmpId;
                        // The id is read again from the row, rather than reusing a key from the
                        // first pass, because the cursor has moved since then.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        // The stored text goes through the same shared converter that formatted it
                        // on insert. A NULL column hands null to parse, and the entity receives
                        // whatever parse returns for it.
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        // stake is read as a long, matching bindLong on insert, while raffleCodes
                        // below is read as an int.
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(_cursorIndexOfRaffleCodes);
                        // Rebuilds the parent from four values in constructor order: id,
                        // validationDate, stake, raffleCodes.
                        _tmpRalsaVia = new RalsaViaEdmsEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            // The value stays null when no RalsaViaSubscriptionEntity row names
                            // this id, because the key was seeded with null.
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridEdmsEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            // Takes the list seeded for this id in the first pass. It now holds
                            // every grid the helper found, or is still empty.
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            // A null id was never seeded, so it gets a fresh empty list instead of
                            // null.
                            _tmpGrids = new ArrayList<GridEdmsEntity>();
                        }
                        _result = new RalsaViaEdmsWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                    } else {
                        // No matching row, so this run of the Flow emits null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement outlives each call() because the query may run many times. It is
            // handed back through release() only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every Eurodreams flash code with its subscription and grids. The whole list is rebuilt
     * and emitted again after any write to the parent, grid or subscription table.
     */
    @Override
    public Flow<List<RalsaViaEdmsWithGridsSubscription>> getEurodreamsFlashCodes() {
        // The explicit aliases fix the column order, so the reading loops use positions: 0 id, 1
        // validationDate, 2 stake, 3 raffleCodes.
        final String _sql = "SELECT `RalsaViaEdmsEntity`.`id` AS `id`, `RalsaViaEdmsEntity`.`validationDate` AS `validationDate`, `RalsaViaEdmsEntity`.`stake` AS `stake`, `RalsaViaEdmsEntity`.`raffleCodes` AS `raffleCodes` FROM RalsaViaEdmsEntity";
        // This query has zero bind slots, and every rerun of the Flow reuses it unchanged.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridEdmsEntity", "RalsaViaEdmsEntity"}, new Callable<List<RalsaViaEdmsWithGridsSubscription>>() {
            @Override
            public List<RalsaViaEdmsWithGridsSubscription> call() {
                // The cursor covers all Eurodreams rows, since the query has no WHERE clause.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridEdmsEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridEdmsEntity>>();
                    // The first pass seeds both maps with every non-null id at position 0. Ten
                    // flash codes lead to one subscription query and one grid query, each with ten
                    // placeholders.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridEdmsEntity>());
                            }
                        }
                    }
                    // Rewinding is required here: without it, the second while loop would start
                    // past the end and return an empty list.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridEdmsEntityAsappRalsavia2GridEdmsEntity(_collectionGrids);
                    // getCount() presizes the result to the row count. Twelve flash codes give an
                    // initial capacity of twelve, so the list never has to grow.
                    final List<RalsaViaEdmsWithGridsSubscription> _result = new ArrayList<RalsaViaEdmsWithGridsSubscription>(_cursor.getCount());
                    // The second pass builds one item per row, in cursor order. With no ORDER BY,
                    // that is whatever order SQLite returns the rows in.
                    while (_cursor.moveToNext()) {
                        final RalsaViaEdmsWithGridsSubscription _item;
                        final RalsaViaEdmsEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        // Position 1 is validationDate. It is parsed through the shared converter
                        // just as in the single-row finder.
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(3);
                        _tmpRalsaVia = new RalsaViaEdmsEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            // A null id yields a null subscription rather than a lookup, since
                            // such an id was never a key in the map.
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridEdmsEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            _tmpGrids = new ArrayList<GridEdmsEntity>();
                        }
                        // Each item pairs the parent entity with its looked-up subscription, which
                        // may be null, and its grid list, which may be empty.
                        _item = new RalsaViaEdmsWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally keeps the cursor from leaking when building an item
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes all given grids between beginTransaction() and endTransaction(). A grid that collides
     * with an existing row on a unique key replaces it. An exception on any grid skips
     * setTransactionSuccessful().
     */
    @Override
    public void saveEurodreamsGrids(final List<GridEdmsEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert(list) executes the compiled statement once per grid, all inside the
            // transaction opened above. An empty list writes nothing and still commits.
            __insertionAdapterOfGridEdmsEntity.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes or replaces one Euromillions flash code row, with the same
     * assertNotSuspendingTransaction(), beginTransaction(), setTransactionSuccessful() and
     * endTransaction() sequence as the Eurodreams save.
     */
    @Override
    public void saveEuromillionsRalsaVia(final RalsaViaEumlEntity ralsaVia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A Euromillions id that is already stored is overwritten by the INSERT OR REPLACE
            // behind this adapter.
            __insertionAdapterOfRalsaViaEumlEntity.insert(ralsaVia);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes Euromillions rows whose id matches under LIKE, inside a Room transaction. The
     * suspend call completes with Unit.INSTANCE.
     */
    @Override
    public Object resetEuromillionsRalsaVia(final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        // Runs the same acquire, bind, transaction and release sequence as the Eurodreams reset,
        // against the Euromillions table.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEumlStatement.acquire();
                int _argIndex = 1;
                if (ralsaViaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ralsaViaId);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // The delete runs inside the inner transaction. The outer transaction that
                        // Room opened for CoroutinesRoom.execute commits it only if both complete
                        // normally.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteEumlStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the Euromillions flash code that matches ralsaViaId under LIKE, with its subscription
     * and grids, or null. Joker+ entries are not part of this relation object.
     */
    @Override
    public Flow<RalsaViaEumlWithGridsSubscription> findEuromillionsRalsaVia(
            final String ralsaViaId) {
        // Like the other finders, this uses SELECT * and resolves column indices by name inside
        // the callable.
        final String _sql = "SELECT * FROM RalsaViaEumlEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // The observed tables are the subscription table, GridEumlEntity and RalsaViaEumlEntity.
        // A change to Joker+ does not rerun this query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridEumlEntity", "RalsaViaEumlEntity"}, new Callable<RalsaViaEumlWithGridsSubscription>() {
            @Override
            public RalsaViaEumlWithGridsSubscription call() {
                // A new cursor is opened on each rerun. Writes between reruns show up because the
                // whole query executes again.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    // myMillionCodes is resolved by name like the other columns, so its position
                    // in the table does not matter.
                    final int _cursorIndexOfMyMillionCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "myMillionCodes");
                    final int _cursorIndexOfRaffleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "raffleCodes");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridEumlEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridEumlEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridEumlEntity>());
                            }
                        }
                    }
                    // Rewinds so the moveToFirst() below starts a clean read after the seeding
                    // pass.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    // Euromillions grids come from GridEumlEntity. Each list is appended in the
                    // order SQLite returns grid rows, not sorted by rank.
                    RalsaViaDaoImpl.this.__fetchRelationshipGridEumlEntityAsappRalsavia3GridEumlEntity(_collectionGrids);
                    final RalsaViaEumlWithGridsSubscription _result;
                    // Only the first matching row is turned into a result. Any later matches only
                    // caused extra relation rows to be fetched.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaEumlEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        // A NULL validationDate column passes null to parse; the converter decides
                        // what the entity receives.
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final int _tmpMyMillionCodes;
                        _tmpMyMillionCodes = _cursor.getInt(_cursorIndexOfMyMillionCodes);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(_cursorIndexOfRaffleCodes);
                        // The constructor takes myMillionCodes before raffleCodes, the same order
                        // as the insert binding.
                        _tmpRalsaVia = new RalsaViaEumlEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpMyMillionCodes,_tmpRaffleCodes);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridEumlEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            _tmpGrids = new ArrayList<GridEumlEntity>();
                        }
                        // The relation object has three parts here: parent, subscription and
                        // grids.
                        _result = new RalsaViaEumlWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes all given Euromillions grids in one pass. Any failure skips
     * setTransactionSuccessful(), and endTransaction() still runs from finally.
     */
    @Override
    public void saveEuromillionsGrids(final List<GridEumlEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A grid that clashes with an existing key replaces that stored grid. Other grids
            // already stored for the same flash code are left untouched by this call.
            __insertionAdapterOfGridEumlEntity.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction() runs from finally, so a failed batch leaves the transaction closed,
            // not open on this thread.
            __db.endTransaction();
        }
    }

    /**
     * Lists every Euromillions flash code with its subscription and grids, and reruns after
     * changes to any of the three observed tables.
     */
    @Override
    public Flow<List<RalsaViaEumlWithGridsSubscription>> getEuromillionsFlashCodes() {
        // Positions in the reading loop follow the alias list: 0 id, 1 validationDate, 2 stake, 3
        // myMillionCodes, 4 raffleCodes.
        final String _sql = "SELECT `RalsaViaEumlEntity`.`id` AS `id`, `RalsaViaEumlEntity`.`validationDate` AS `validationDate`, `RalsaViaEumlEntity`.`stake` AS `stake`, `RalsaViaEumlEntity`.`myMillionCodes` AS `myMillionCodes`, `RalsaViaEumlEntity`.`raffleCodes` AS `raffleCodes` FROM RalsaViaEumlEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridEumlEntity", "RalsaViaEumlEntity"}, new Callable<List<RalsaViaEumlWithGridsSubscription>>() {
            @Override
            public List<RalsaViaEumlWithGridsSubscription> call() {
                // With no WHERE clause, every Euromillions row is read and seeded.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridEumlEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridEumlEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridEumlEntity>());
                            }
                        }
                    }
                    // Rewinds after the seeding pass so the build loop sees every row again from
                    // the start.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridEumlEntityAsappRalsavia3GridEumlEntity(_collectionGrids);
                    final List<RalsaViaEumlWithGridsSubscription> _result = new ArrayList<RalsaViaEumlWithGridsSubscription>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaEumlWithGridsSubscription _item;
                        final RalsaViaEumlEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        final int _tmpMyMillionCodes;
                        // myMillionCodes sits at position 3 and raffleCodes at position 4.
                        // Swapping these two getInt calls would still compile.
                        _tmpMyMillionCodes = _cursor.getInt(3);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(4);
                        _tmpRalsaVia = new RalsaViaEumlEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpMyMillionCodes,_tmpRaffleCodes);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridEumlEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            _tmpGrids = new ArrayList<GridEumlEntity>();
                        }
                        // Each list item carries the parent, its subscription or null, and its
                        // grid list.
                        _item = new RalsaViaEumlWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes or replaces one Amigo parent row in its own transaction. Grids are saved separately
     * through saveAmigoGrids.
     */
    @Override
    public void saveAmigoRalsaVia(final RalsaViaAmigoEntity ralsaVia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRalsaViaAmigoEntity.insert(ralsaVia);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes Amigo parent rows whose id matches under LIKE, inside the Room transaction that
     * CoroutinesRoom.execute opens.
     */
    @Override
    public Object resetAmigoRalsaVia(final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire() hands out the statement compiled by an earlier call when it is free.
                // release() at the end returns it to be reused.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAmigoStatement.acquire();
                int _argIndex = 1;
                if (ralsaViaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ralsaViaId);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // The row count from the delete is ignored. A pattern such as 'A%' can
                        // remove several Amigo rows in one call.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAmigoStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Lists every Amigo flash code with its subscription and grids. It reruns on changes to the
     * subscription, GridAmigoEntity or RalsaViaAmigoEntity tables.
     */
    @Override
    public Flow<List<RalsaViaAmigoWithGridsSubscription>> getAmigoFlashCodes() {
        // Positions are 0 id, 1 validationDate and 2 stake. Amigo has no raffle or type columns to
        // read.
        final String _sql = "SELECT `RalsaViaAmigoEntity`.`id` AS `id`, `RalsaViaAmigoEntity`.`validationDate` AS `validationDate`, `RalsaViaAmigoEntity`.`stake` AS `stake` FROM RalsaViaAmigoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridAmigoEntity", "RalsaViaAmigoEntity"}, new Callable<List<RalsaViaAmigoWithGridsSubscription>>() {
            @Override
            public List<RalsaViaAmigoWithGridsSubscription> call() {
                // The query has no filter, so every Amigo flash code is seeded and later built.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridAmigoEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridAmigoEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridAmigoEntity>());
                            }
                        }
                    }
                    // Rewinds between the seeding pass and the build pass, as in the other list
                    // reads.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    // Amigo grids are filled by the GridAmigoEntity helper. This game has no
                    // Joker+ map.
                    RalsaViaDaoImpl.this.__fetchRelationshipGridAmigoEntityAsappRalsaviaGridAmigoEntity(_collectionGrids);
                    final List<RalsaViaAmigoWithGridsSubscription> _result = new ArrayList<RalsaViaAmigoWithGridsSubscription>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaAmigoWithGridsSubscription _item;
                        final RalsaViaAmigoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        // The parent entity is built from three values, and validationDate is
                        // whatever parse returns for the stored text.
                        _tmpRalsaVia = new RalsaViaAmigoEntity(_tmpId,_tmpValidationDate,_tmpStake);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridAmigoEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            _tmpGrids = new ArrayList<GridAmigoEntity>();
                        }
                        // Each Amigo item carries the parent, subscription and grid list, in that
                        // constructor order.
                        _item = new RalsaViaAmigoWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first Amigo flash code whose id matches the pattern, with its relations, or null.
     */
    @Override
    public Flow<RalsaViaAmigoWithGridsSubscription> findAmigoRalsaVia(final String ralsaViaId) {
        final String _sql = "SELECT * FROM RalsaViaAmigoEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // The observed tables match getAmigoFlashCodes, so the finder and the list rerun on the
        // same writes.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridAmigoEntity", "RalsaViaAmigoEntity"}, new Callable<RalsaViaAmigoWithGridsSubscription>() {
            @Override
            public RalsaViaAmigoWithGridsSubscription call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridAmigoEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridAmigoEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridAmigoEntity>());
                            }
                        }
                    }
                    // Rewinds before the relation fetches, so the following moveToFirst() starts
                    // clean.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridAmigoEntityAsappRalsaviaGridAmigoEntity(_collectionGrids);
                    final RalsaViaAmigoWithGridsSubscription _result;
                    // Only row 0 is built. Other matching ids cost one extra key each in the
                    // relation queries.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaAmigoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        _tmpRalsaVia = new RalsaViaAmigoEntity(_tmpId,_tmpValidationDate,_tmpStake);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_2);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridAmigoEntity> _tmpGrids;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_3);
                        } else {
                            _tmpGrids = new ArrayList<GridAmigoEntity>();
                        }
                        _result = new RalsaViaAmigoWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids);
                    } else {
                        // An empty cursor makes this run emit null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Batch-writes Amigo grids in one transaction. A grid reaches its flash code only through its
     * ralsaViaId.
     */
    @Override
    public void saveAmigoGrids(final List<GridAmigoEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGridAmigoEntity.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes or replaces one Keno parent row in its own transaction.
     */
    @Override
    public void saveKenoRalsaVia(final RalsaViaKenoEntity ralsaVia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The Keno adapter's INSERT OR REPLACE overwrites a stored row with the same id.
            __insertionAdapterOfRalsaViaKenoEntity.insert(ralsaVia);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes Keno parent rows by LIKE on id, inside a Room transaction.
     */
    @Override
    public Object resetKenoRalsaVia(final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKenoStatement.acquire();
                int _argIndex = 1;
                if (ralsaViaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ralsaViaId);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // The delete runs between beginTransaction() and endTransaction(). A
                        // failure skips setTransactionSuccessful(), so nothing is removed.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteKenoStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Lists every Keno flash code with its subscription, grids and Joker+ entries.
     */
    @Override
    public Flow<List<RalsaViaKenoWithGridsSubscription>> getKenoFlashCodes() {
        final String _sql = "SELECT `RalsaViaKenoEntity`.`id` AS `id`, `RalsaViaKenoEntity`.`validationDate` AS `validationDate`, `RalsaViaKenoEntity`.`stake` AS `stake` FROM RalsaViaKenoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Four tables are observed. Saving a Joker+ entry for any game reruns this query and emits
        // the full Keno list again.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridKenoEntity", "JokerPlusEntity", "RalsaViaKenoEntity"}, new Callable<List<RalsaViaKenoWithGridsSubscription>>() {
            @Override
            public List<RalsaViaKenoWithGridsSubscription> call() {
                // Each rerun reads all Keno parent rows and then four result sets in total:
                // parents, subscriptions, grids and Joker+.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridKenoEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridKenoEntity>>();
                    // A third map collects Joker+ entries per id. Like the grid map it holds a
                    // list, so a flash code can have several entries.
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridKenoEntity>());
                            }
                        }
                        // The same id is read a third time to key the Joker+ map. All three keys
                        // come from column 0 of the same row.
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // The rewind comes before three relation fetches here, not two.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridKenoEntityAsappRalsaviaGridKenoEntity(_collectionGrids);
                    // Joker+ rows are fetched with their own IN query over the same set of ids.
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final List<RalsaViaKenoWithGridsSubscription> _result = new ArrayList<RalsaViaKenoWithGridsSubscription>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaKenoWithGridsSubscription _item;
                        final RalsaViaKenoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        // Keno parents are rebuilt from id, validationDate and stake only.
                        _tmpRalsaVia = new RalsaViaKenoEntity(_tmpId,_tmpValidationDate,_tmpStake);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridKenoEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(0)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(0);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridKenoEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(0)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(0);
                        }
                        if (_tmpKey_5 != null) {
                            // A seeded id gets its Joker+ list, which is empty when no entry names
                            // that id.
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        // Keno relation objects take four parts: the parent plus subscription,
                        // grids and Joker+ list.
                        _item = new RalsaViaKenoWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first Keno flash code whose id matches under LIKE, with its subscription, grids
     * and Joker+ entries, or null.
     */
    @Override
    public Flow<RalsaViaKenoWithGridsSubscription> findKenoRalsaVia(final String ralsaViaId) {
        final String _sql = "SELECT * FROM RalsaViaKenoEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // Uses the same four observed tables as the Keno list read.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridKenoEntity", "JokerPlusEntity", "RalsaViaKenoEntity"}, new Callable<RalsaViaKenoWithGridsSubscription>() {
            @Override
            public RalsaViaKenoWithGridsSubscription call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridKenoEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridKenoEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridKenoEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds so the build step reads the first row after all three maps are
                    // filled.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridKenoEntityAsappRalsaviaGridKenoEntity(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final RalsaViaKenoWithGridsSubscription _result;
                    // When the pattern matches nothing, the three maps stay empty, none of the
                    // helpers queries anything, and the result is null.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaKenoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        _tmpRalsaVia = new RalsaViaKenoEntity(_tmpId,_tmpValidationDate,_tmpStake);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridKenoEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridKenoEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        _result = new RalsaViaKenoWithGridsSubscription(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                    } else {
                        // No matching row, so this emission is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Batch-writes Keno grids in one transaction.
     */
    @Override
    public void saveKenoGrids(final List<GridKenoEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGridKenoEntity.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch-writes Joker+ rows in one transaction. Each id of 0 is bound as NULL through the
     * nullif in the insert.
     */
    @Override
    public void saveJokerPlusEntities(final List<JokerPlusEntity> jokerPlus) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Entries are inserted in list order, and a key clash replaces the stored entry with
            // the later one.
            __insertionAdapterOfJokerPlusEntity.insert(jokerPlus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Lists Grand Loto flash codes with their special grids, subscription and Joker+ entries. The
     * WHERE clause filters out rows of the other lotoType values in the shared Loto table.
     */
    @Override
    public Flow<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>> getGrandLotoFlashCodes() {
        // The pattern has no %, so it must match the whole value. Its _ matches any single
        // character and ASCII case is ignored, so stored text 'grand_loto' would also pass the
        // filter.
        final String _sql = "SELECT `RalsaViaLotoEntity`.`id` AS `id`, `RalsaViaLotoEntity`.`validationDate` AS `validationDate`, `RalsaViaLotoEntity`.`stake` AS `stake`, `RalsaViaLotoEntity`.`raffleCodes` AS `raffleCodes`, `RalsaViaLotoEntity`.`groupName` AS `groupName`, `RalsaViaLotoEntity`.`lotoType` AS `lotoType` FROM RalsaViaLotoEntity WHERE lotoType LIKE 'GRAND_LOTO'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Grand Loto reads observe GridLotoSpecialEntity, not the classic grid table, so writes to
        // classic grids do not rerun this query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoSpecialEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>>() {
            @Override
            public List<RalsaViaLotoSpecialWithGridsSubscriptionEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Three maps are used here: subscription, special grids and Joker+ entries.
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoSpecialEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoSpecialEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoSpecialEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds before the three relation fetches.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    // Grand Loto grids come from GridLotoSpecialEntity, the same table the Super
                    // Loto reads use. Grids are told apart only by their ralsaViaId.
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final List<RalsaViaLotoSpecialWithGridsSubscriptionEntity> _result = new ArrayList<RalsaViaLotoSpecialWithGridsSubscriptionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaLotoSpecialWithGridsSubscriptionEntity _item;
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        // Position 1 is parsed into validationDate through the shared converter.
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(3);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        // groupName is stored as an integer: 0 reads as false and any other value
                        // as true.
                        _tmp_1 = _cursor.getInt(4);
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        // lotoType has no isNull check. A NULL column passes null to the
                        // converter, whose string switch throws NullPointerException out of
                        // call().
                        _tmp_2 = _cursor.getString(5);
                        // A stored name outside SUPER_LOTO, LOTO and GRAND_LOTO reaches the
                        // converter's default branch and throws IllegalArgumentException, which
                        // ends this run of the query.
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoSpecialEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(0)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(0);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoSpecialEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(0)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(0);
                        }
                        if (_tmpKey_5 != null) {
                            // A seeded id always has a list here, empty when no Joker+ row names
                            // it.
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        // The special-grid relation object takes the same four parts as the
                        // classic one, with GridLotoSpecialEntity grids.
                        _item = new RalsaViaLotoSpecialWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first Grand Loto flash code that matches the id pattern, or null.
     */
    @Override
    public Flow<RalsaViaLotoSpecialWithGridsSubscriptionEntity> findGrandLotoRalsaVia(
            final String ralsaViaId) {
        // Both conditions must hold, the id pattern and the fixed GRAND_LOTO type. An id that
        // matches but belongs to another Loto type yields null.
        final String _sql = "SELECT * FROM RalsaViaLotoEntity WHERE id LIKE ? AND lotoType LIKE 'GRAND_LOTO'";
        // One bind slot for the id; the type is a literal in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // Uses the same observed tables as getGrandLotoFlashCodes.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoSpecialEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<RalsaViaLotoSpecialWithGridsSubscriptionEntity>() {
            @Override
            public RalsaViaLotoSpecialWithGridsSubscriptionEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final int _cursorIndexOfRaffleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "raffleCodes");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                    final int _cursorIndexOfLotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoType");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoSpecialEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoSpecialEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoSpecialEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds so the single-row build below starts from the first match.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final RalsaViaLotoSpecialWithGridsSubscriptionEntity _result;
                    // Only the first row that passes both conditions is built.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(_cursorIndexOfRaffleCodes);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupName);
                        // groupName decodes as true for any non-zero stored value.
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLotoType);
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoSpecialEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoSpecialEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        _result = new RalsaViaLotoSpecialWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                    } else {
                        // No Grand Loto row matched, so null is emitted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes or replaces one subscription row in its own transaction.
     */
    @Override
    public void saveRalsaViaSubscription(final RalsaViaSubscriptionEntity ralsaViaSubscription) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An id of 0 reaches the table as NULL through nullif. Any other id replaces the
            // stored subscription with that id.
            __insertionAdapterOfRalsaViaSubscriptionEntity.insert(ralsaViaSubscription);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves a flash code together with its subscription, grids and Joker+ entries as one unit. The
     * work is done by the default body on RalsaViaDao, which receives this object.
     */
    @Override
    public void saveRalsaViaWithGrids(final RalsaViaEdmsEntityContract ralsaVia,
            final RalsaViaSubscriptionEntity subscription, final List<? extends GridEdmsContract> grids,
            final List<JokerPlusEntity> jokerPlus) {
        // Unlike the single-table saves, no assertNotSuspendingTransaction() comes before
        // beginTransaction() here.
        __db.beginTransaction();
        try {
            // All of the default body's writes happen between beginTransaction() and
            // endTransaction(). setTransactionSuccessful() follows only if the body returns without
            // throwing.
            RalsaViaDao.DefaultImpls.saveRalsaViaWithGrids(RalsaViaDaoImpl.this, ralsaVia, subscription, grids, jokerPlus);
            // This is reached only if every write in the default body returned normally. Otherwise
            // endTransaction() rolls back all of them together.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Delegates straight to the default body and opens no transaction of its own.
     */
    @Override
    public Object resetRalsaViaByGame(final RenroVan type, final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        return RalsaViaDao.DefaultImpls.resetRalsaViaByGame(RalsaViaDaoImpl.this, type, ralsaViaId, $completion);
    }

    /**
     * Runs the default counting body inside withTransaction, so all of its reads see one database
     * state. The suspend call completes with the map that body returns.
     */
    @Override
    public Object getAllGamesRalsaViaNumber(final Continuation<? super Map<RenroVan, Integer>> $completion) {
        // withTransaction suspends rather than blocking, and the lambda receives the continuation
        // for the transaction scope.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> RalsaViaDao.DefaultImpls.getAllGamesRalsaViaNumber(RalsaViaDaoImpl.this, __cont), $completion);
    }

    /**
     * Runs the default update body inside withTransaction, so every raffle count change from the
     * map commits together or not at all.
     */
    @Override
    public Object updateAllRaffleCounts(final Map<String, Integer> counts,
            final Continuation<? super Unit> $completion) {
        // The map reaches the default body unchanged. How its entries are applied is up to that
        // body.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> RalsaViaDao.DefaultImpls.updateAllRaffleCounts(RalsaViaDaoImpl.this, counts, __cont), $completion);
    }

    /**
     * Sets raffleCodes on the RalsaViaEdmsEntity row whose id equals entityId exactly; no other
     * game's table is updated. A null entityId matches nothing, because = NULL is never true.
     */
    @Override
    public void updateRaffleCount(final String entityId, final int newRaffleCount) {
        // Room's guard for blocking DAO calls against suspending transactions. It throws
        // IllegalStateException when its check fails.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEdmsRaffleCodesStatement.acquire();
        int _argIndex = 1;
        // Parameter 1 is the new count, bound as a long. Passing 3 sets raffleCodes to 3
        // regardless of the stored value.
        _stmt.bindLong(_argIndex, newRaffleCount);
        _argIndex = 2;
        if (entityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, entityId);
        }
        try {
            // The update runs in its own transaction even when it changes a single row.
            __db.beginTransaction();
            try {
                // No row changes when no Eurodreams id equals entityId. The call still commits and
                // returns normally.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateEdmsRaffleCodesStatement.release(_stmt);
        }
    }

    /**
     * Writes or replaces one Loto-family parent row. Its lotoType decides which of the three Loto
     * list reads return it.
     */
    @Override
    public void saveLotoRalsaVia(final RalsaViaLotoEntity ralsaVia) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The Loto adapter converts lotoType to its name during binding, so a null type fails
            // here inside the transaction.
            __insertionAdapterOfRalsaViaLotoEntity.insert(ralsaVia);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes Loto-family rows that match the id pattern, whatever their lotoType.
     */
    @Override
    public Object resetLotoRalsaVia(final String ralsaViaId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared Loto delete statement is taken from its pool, and the finally block
                // below returns it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLotoStatement.acquire();
                int _argIndex = 1;
                if (ralsaViaId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ralsaViaId);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // A single DELETE can remove LOTO, SUPER_LOTO and GRAND_LOTO rows that
                        // share a matching id.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteLotoStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the first RalsaViaLotoEntity row whose id matches, paired with classic grids and
     * Joker+ entries, or null.
     */
    @Override
    public Flow<RalsaViaLotoClassicWithGridsSubscriptionEntity> findLotoRalsaVia(
            final String ralsaViaId) {
        // Unlike the Grand and Super finders, this query has no lotoType condition, so a
        // Loto-family row of any type with a matching id can be returned.
        final String _sql = "SELECT * FROM RalsaViaLotoEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // Observes GridLotoClassicEntity. The special grid table is not in the list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoClassicEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<RalsaViaLotoClassicWithGridsSubscriptionEntity>() {
            @Override
            public RalsaViaLotoClassicWithGridsSubscriptionEntity call() {
                // Opens a new cursor per rerun on the id-bound query.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final int _cursorIndexOfRaffleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "raffleCodes");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                    final int _cursorIndexOfLotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoType");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoClassicEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoClassicEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoClassicEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds before filling the subscription, classic grid and Joker+ maps.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    // Classic grids come from GridLotoClassicEntity, which adds option and
                    // optionStake compared with the special grids.
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoClassicEntityAsappRalsavia4GridLotoClassicEntity(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final RalsaViaLotoClassicWithGridsSubscriptionEntity _result;
                    // Only row 0 becomes the result, whichever lotoType it holds.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(_cursorIndexOfRaffleCodes);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupName);
                        // groupName comes back as a boolean, true for any non-zero value.
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLotoType);
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        // The parent is rebuilt with six values, the decoded lotoType last.
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoClassicEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoClassicEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        // The classic relation object takes the same four parts as the Keno one,
                        // with classic Loto grids.
                        _result = new RalsaViaLotoClassicWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                    } else {
                        // An empty match yields null for this emission.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists the flash codes whose lotoType is LOTO, with classic grids, subscription and Joker+
     * entries.
     */
    @Override
    public Flow<List<RalsaViaLotoClassicWithGridsSubscriptionEntity>> getLotoFlashCodes() {
        // 'LOTO' has no wildcard, so neither 'SUPER_LOTO' nor 'GRAND_LOTO' matches it. Only a
        // value equal to LOTO, ignoring ASCII case, passes.
        final String _sql = "SELECT `RalsaViaLotoEntity`.`id` AS `id`, `RalsaViaLotoEntity`.`validationDate` AS `validationDate`, `RalsaViaLotoEntity`.`stake` AS `stake`, `RalsaViaLotoEntity`.`raffleCodes` AS `raffleCodes`, `RalsaViaLotoEntity`.`groupName` AS `groupName`, `RalsaViaLotoEntity`.`lotoType` AS `lotoType` FROM RalsaViaLotoEntity WHERE lotoType LIKE 'LOTO'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoClassicEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<List<RalsaViaLotoClassicWithGridsSubscriptionEntity>>() {
            @Override
            public List<RalsaViaLotoClassicWithGridsSubscriptionEntity> call() {
                // The query has no bind slots, and every rerun reads the full filtered set again.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoClassicEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoClassicEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoClassicEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds so the build loop sees every LOTO row again.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    // Classic grids are loaded for every seeded id in one IN query, or in chunks
                    // above 999 ids.
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoClassicEntityAsappRalsavia4GridLotoClassicEntity(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final List<RalsaViaLotoClassicWithGridsSubscriptionEntity> _result = new ArrayList<RalsaViaLotoClassicWithGridsSubscriptionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaLotoClassicWithGridsSubscriptionEntity _item;
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(3);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(4);
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(5);
                        // Each row's lotoType text is converted back to the enum, which here
                        // should be LOTO given the filter.
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoClassicEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(0)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(0);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoClassicEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(0)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(0);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        _item = new RalsaViaLotoClassicWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                        _result.add(_item);
                    }
                    // The list holds one classic relation object per LOTO row, in cursor order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists SUPER_LOTO flash codes with special grids, subscription and Joker+ entries. Grids come
     * from the same special grid table as Grand Loto.
     */
    @Override
    public Flow<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>> getSuperLotoFlashCodes() {
        // Column positions are 0 id, 1 validationDate, 2 stake, 3 raffleCodes, 4 groupName and 5
        // lotoType, fixed by the aliases.
        final String _sql = "SELECT `RalsaViaLotoEntity`.`id` AS `id`, `RalsaViaLotoEntity`.`validationDate` AS `validationDate`, `RalsaViaLotoEntity`.`stake` AS `stake`, `RalsaViaLotoEntity`.`raffleCodes` AS `raffleCodes`, `RalsaViaLotoEntity`.`groupName` AS `groupName`, `RalsaViaLotoEntity`.`lotoType` AS `lotoType` FROM RalsaViaLotoEntity WHERE lotoType LIKE 'SUPER_LOTO'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoSpecialEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>>() {
            @Override
            public List<RalsaViaLotoSpecialWithGridsSubscriptionEntity> call() {
                // The cursor holds only rows whose lotoType passes the SUPER_LOTO pattern.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoSpecialEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoSpecialEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(0)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(0);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(0)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(0);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoSpecialEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(0);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds before the three relation fetches.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final List<RalsaViaLotoSpecialWithGridsSubscriptionEntity> _result = new ArrayList<RalsaViaLotoSpecialWithGridsSubscriptionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RalsaViaLotoSpecialWithGridsSubscriptionEntity _item;
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(1);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(2);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(3);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(4);
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(5);
                        // lotoType is read without an isNull check, as in the other Loto list
                        // reads.
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(0)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(0);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoSpecialEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(0)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(0);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoSpecialEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(0)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(0);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        _item = new RalsaViaLotoSpecialWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first SUPER_LOTO flash code that matches the id pattern, or null when nothing
     * matches or the match is of another type.
     */
    @Override
    public Flow<RalsaViaLotoSpecialWithGridsSubscriptionEntity> findSuperLotoRalsaVia(
            final String ralsaViaId) {
        final String _sql = "SELECT * FROM RalsaViaLotoEntity WHERE id LIKE ? AND lotoType LIKE 'SUPER_LOTO'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ralsaViaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ralsaViaId);
        }
        // Observes the special grid table, like the Grand Loto reads.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"RalsaViaSubscriptionEntity",
            "GridLotoSpecialEntity", "JokerPlusEntity", "RalsaViaLotoEntity"}, new Callable<RalsaViaLotoSpecialWithGridsSubscriptionEntity>() {
            @Override
            public RalsaViaLotoSpecialWithGridsSubscriptionEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationDate");
                    final int _cursorIndexOfStake = CursorUtil.getColumnIndexOrThrow(_cursor, "stake");
                    final int _cursorIndexOfRaffleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "raffleCodes");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                    final int _cursorIndexOfLotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoType");
                    final ArrayMap<String, RalsaViaSubscriptionEntity> _collectionGridsSubscription = new ArrayMap<String, RalsaViaSubscriptionEntity>();
                    final ArrayMap<String, ArrayList<GridLotoSpecialEntity>> _collectionGrids = new ArrayMap<String, ArrayList<GridLotoSpecialEntity>>();
                    final ArrayMap<String, ArrayList<JokerPlusEntity>> _collectionJokerPlus = new ArrayMap<String, ArrayList<JokerPlusEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey != null) {
                            _collectionGridsSubscription.put(_tmpKey, null);
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionGrids.containsKey(_tmpKey_1)) {
                                _collectionGrids.put(_tmpKey_1, new ArrayList<GridLotoSpecialEntity>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionJokerPlus.containsKey(_tmpKey_2)) {
                                _collectionJokerPlus.put(_tmpKey_2, new ArrayList<JokerPlusEntity>());
                            }
                        }
                    }
                    // Rewinds before the relation fetches so the first row can be read again.
                    _cursor.moveToPosition(-1);
                    RalsaViaDaoImpl.this.__fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(_collectionGridsSubscription);
                    RalsaViaDaoImpl.this.__fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(_collectionGrids);
                    RalsaViaDaoImpl.this.__fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(_collectionJokerPlus);
                    final RalsaViaLotoSpecialWithGridsSubscriptionEntity _result;
                    // Only the first row matching both the id pattern and the type is built.
                    if (_cursor.moveToFirst()) {
                        final RalsaViaLotoEntity _tmpRalsaVia;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final OffsetDateTime _tmpValidationDate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValidationDate);
                        }
                        _tmpValidationDate = __getOffsetDateTimeConverter().parse(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final int _tmpRaffleCodes;
                        _tmpRaffleCodes = _cursor.getInt(_cursorIndexOfRaffleCodes);
                        final boolean _tmpGroupName;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfGroupName);
                        _tmpGroupName = _tmp_1 != 0;
                        final LotteryGame _tmpLotoType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLotoType);
                        // The converter turns the stored name back into LotteryGame and throws on
                        // anything else.
                        _tmpLotoType = __convertStringToLotoType(_tmp_2);
                        _tmpRalsaVia = new RalsaViaLotoEntity(_tmpId,_tmpValidationDate,_tmpStake,_tmpRaffleCodes,_tmpGroupName,_tmpLotoType);
                        final RalsaViaSubscriptionEntity _tmpSubscription;
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_3 != null) {
                            _tmpSubscription = _collectionGridsSubscription.get(_tmpKey_3);
                        } else {
                            _tmpSubscription = null;
                        }
                        final ArrayList<GridLotoSpecialEntity> _tmpGrids;
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpGrids = _collectionGrids.get(_tmpKey_4);
                        } else {
                            _tmpGrids = new ArrayList<GridLotoSpecialEntity>();
                        }
                        final ArrayList<JokerPlusEntity> _tmpJokerPlus;
                        final String _tmpKey_5;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpJokerPlus = _collectionJokerPlus.get(_tmpKey_5);
                        } else {
                            _tmpJokerPlus = new ArrayList<JokerPlusEntity>();
                        }
                        _result = new RalsaViaLotoSpecialWithGridsSubscriptionEntity(_tmpRalsaVia,_tmpSubscription,_tmpGrids,_tmpJokerPlus);
                    } else {
                        // No SUPER_LOTO row matched, so null is emitted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Batch-writes classic Loto grids in one transaction.
     */
    @Override
    public void saveLotoClassicGrids(final List<GridLotoClassicEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each classic grid joins numbers and chancesNumber into text during binding.
            __insertionAdapterOfGridLotoClassicEntity.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Batch-writes special Loto grids through the adapter whose table is GridLotoSpecialEntity.
     */
    @Override
    public void saveLotoSpecialGrids(final List<GridLotoSpecialEntity> grids) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The special adapter binds five columns per grid, with no option pair.
            __insertionAdapterOfGridLotoSpecial.insert(grids);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Maps each LotteryGame to the enum name stored in lotoType. A null game throws
     * NullPointerException at the switch.
     */
    private String __convertLotoTypeToString(final LotteryGame game) {
        switch (game) {
            case LOTO:
                return "LOTO";
            case SUPER_LOTO:
                return "SUPER_LOTO";
            case GRAND_LOTO:
                return "GRAND_LOTO";
            // A constant outside the three listed cases, for example one added to LotteryGame
            // later, reaches this branch and throws.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + game);
        }
    }

    /**
     * Reverse mapping for lotoType text. Matching is exact and case-sensitive, so 'loto' throws
     * here even though the LIKE filters in the queries accept it.
     */
    private LotteryGame __convertStringToLotoType(final String game) {
        switch (game) {
            case "SUPER_LOTO": {
                return LotteryGame.SUPER_LOTO;
            }
            case "LOTO": {
                return LotteryGame.LOTO;
            }
            case "GRAND_LOTO": {
                return LotteryGame.GRAND_LOTO;
            }
            default: {
                // Unknown stored text ends the read with IllegalArgumentException naming the
                // value.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + game);
            }
        }
    }

    /**
     * Maps a draw period to its stored name. The only caller checks for null first, since the
     * switch would throw on it.
     */
    private String __convertDrawPeriod(final SubscriptionEntity.Period drawPeriod) {
        switch (drawPeriod) {
            case NOON:
                return "NOON";
            case EVENING:
                return "EVENING";
            case NOON_EVENING:
                return "NOON_EVENING";
            default:
                // A period constant other than NOON, EVENING or NOON_EVENING throws instead of
                // being stored.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + drawPeriod);
        }
    }

    /**
     * Reverse of __convertDrawPeriod, exact and case-sensitive. An unknown name throws
     * IllegalArgumentException out of the subscription fetch and so out of the read.
     */
    private SubscriptionEntity.Period __convertStringToDrawPeriod(final String drawPeriod) {
        switch (drawPeriod) {
            case "EVENING": {
                return SubscriptionEntity.Period.EVENING;
            }
            case "NOON": {
                return SubscriptionEntity.Period.NOON;
            }
            case "NOON_EVENING": {
                return SubscriptionEntity.Period.NOON_EVENING;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + drawPeriod);
            }
        }
    }

    /**
     * Fills each key's value with the RalsaViaSubscriptionEntity whose ralsaViaId matches. Keys
     * with no row keep their null. When several rows share a ralsaViaId, the last one read
     * overwrites the earlier ones.
     */
    private void __fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(
            final ArrayMap<String, RalsaViaSubscriptionEntity> _map) {
        // The keys are the flash code ids seeded by the caller. Every caller seeds only non-null
        // ids.
        final Set<String> __mapKeySet = _map.keySet();
        // With no flash codes there is no query: an empty key set returns before any SQL is built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            // Whatever chunk size RelationUtil.recursiveFetchArrayMap hands back, the recursive
            // call splits again above 999 keys. Every query built below therefore binds at most
            // 999 parameters, SQLite's classic per-statement limit.
            RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
                // Each chunk map is passed back into this method, which then takes the
                // single-query path. RelationUtil copies the chunk's results back into the
                // caller's map.
                __fetchRelationshipRalsaViaSubscriptionEntityAsappRalsaviaRalsaViaSubscriptionEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds SELECT ... WHERE ralsaViaId IN (...) with one placeholder per key.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`ralsaViaId`,`duration`,`days`,`period` FROM `RalsaViaSubscriptionEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        // For three keys this appends ?,?,? and the query needs three bind slots.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The acquired query is not released in this method; only the cursor is closed below.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Binds keys in key-set iteration order, starting at slot 1. With keys 'A' and 'B', slot 1
        // gets 'A' and slot 2 gets 'B', in whichever order the set yields them.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs the IN query directly. Unlike the parent queries, maybeCopy is false here.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the ralsaViaId column cannot be located, the method returns and every seeded
            // null stays in place.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The fixed positions mirror the SELECT list above: 0 is id, 1 ralsaViaId, 2
            // duration, 3 days and 4 period.
            final int _cursorIndexOfId = 0;
            // ralsaViaId is read both through _itemKeyIndex, found by name, and through this fixed
            // position. Both point at the same column for the SELECT above.
            final int _cursorIndexOfRalsaViaId = 1;
            final int _cursorIndexOfDuration = 2;
            final int _cursorIndexOfDays = 3;
            final int _cursorIndexOfPeriod = 4;
            // There is one result row per subscription. A row whose ralsaViaId was not seeded is
            // skipped by the containsKey check.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Only keys the caller seeded are filled; any other ralsaViaId in the result
                    // is ignored.
                    if (_map.containsKey(_tmpKey)){
                        final RalsaViaSubscriptionEntity _item_1;
                        final int _tmpId;
                        // The subscription's own key, read as an int from position 0.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final List<Integer> _tmpDays;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDays)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDays);
                        }
                        // The days text is split back into integers by the same IntListConverter
                        // that joined it on insert.
                        _tmpDays = IntListConverter.INSTANCE.split(_tmp);
                        final SubscriptionEntity.Period _tmpPeriod;
                        if (_cursor.isNull(_cursorIndexOfPeriod)) {
                            _tmpPeriod = null;
                        } else {
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfPeriod);
                            // The period is decoded only when the column is not NULL, so a NULL
                            // period never reaches the throwing default branch.
                            _tmpPeriod = __convertStringToDrawPeriod(_tmp_1);
                        }
                        _item_1 = new RalsaViaSubscriptionEntity(_tmpId,_tmpRalsaViaId,_tmpDuration,_tmpDays,_tmpPeriod);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each GridAmigoEntity to the list seeded for its ralsaViaId. Lists are only appended
     * to, never cleared. The query has no ORDER BY, so grids arrive in whatever order SQLite
     * returns them rather than sorted by rank.
     */
    private void __fetchRelationshipGridAmigoEntityAsappRalsaviaGridAmigoEntity(
            final ArrayMap<String, ArrayList<GridAmigoEntity>> _map) {
        // The keys are seeded flash code ids, each with an empty list waiting to be filled.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // true tells RelationUtil that the values are lists, unlike the subscription fetch
            // above, whose values are single entities.
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridAmigoEntityAsappRalsaviaGridAmigoEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Positions are 0 ralsaViaId, 1 rank, 2 numbers and 3 stake. The fixed indices below
        // depend on this list.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake` FROM `GridAmigoEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // A single query returns the grids for all seeded flash codes at once.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If ralsaViaId is not found, the seeded lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            // A result without a ralsaViaId column returns early, and every list stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // _map.get returns null for a ralsaViaId that was not seeded, and such rows
                    // are dropped.
                    final ArrayList<GridAmigoEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridAmigoEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        // rank is read back into the order constructor argument.
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        // The numbers text is split by StringListConverter, the inverse of the
                        // join on insert.
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        _item_1 = new GridAmigoEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake);
                        // The grid is appended to the list object the caller holds, so the caller
                        // sees it without a return value.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each Eurodreams grid to the list seeded for its ralsaViaId. Ids that were not seeded
     * are skipped, and seeded ids without grids keep their empty list.
     */
    private void __fetchRelationshipGridEdmsEntityAsappRalsavia2GridEdmsEntity(
            final ArrayMap<String, ArrayList<GridEdmsEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Above 999 keys the work is split into chunks, each running this method again.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridEdmsEntityAsappRalsavia2GridEdmsEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // For 40 flash codes this builds one query with 40 placeholders instead of 40 separate
        // queries.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 ralsaViaId, 1 rank, 2 numbers, 3 stake and 4 dreamNumbers.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake`,`dreamNumbers` FROM `GridEdmsEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor holds every Eurodreams grid whose ralsaViaId is among the keys.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            final int _cursorIndexOfDreamNumbers = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<GridEdmsEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridEdmsEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final List<String> _tmpDreamNumbers;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDreamNumbers)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDreamNumbers);
                        }
                        // dreamNumbers is split separately from numbers, and each list comes from
                        // its own column.
                        _tmpDreamNumbers = StringListConverter.INSTANCE.split(_tmp_1);
                        _item_1 = new GridEdmsEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake,_tmpDreamNumbers);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each Euromillions grid to the seeded list of its flash code, in the order the rows
     * arrive.
     */
    private void __fetchRelationshipGridEumlEntityAsappRalsavia3GridEumlEntity(
            final ArrayMap<String, ArrayList<GridEumlEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // More than 999 flash codes sends the map through RelationUtil's chunked recursion.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridEumlEntityAsappRalsavia3GridEumlEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The SELECT names its seven columns explicitly, so the fixed positions below do not
        // depend on the table's column order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 ralsaViaId, 1 rank, 2 numbers, 3 stake, 4 starNumbers, 5 option and
        // 6 optionStake. This differs from the insert, where starNumbers also sits before option.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake`,`starNumbers`,`option`,`optionStake` FROM `GridEumlEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            final int _cursorIndexOfStarNumbers = 4;
            final int _cursorIndexOfOption = 5;
            final int _cursorIndexOfOptionStake = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<GridEumlEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridEumlEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final List<String> _tmpStarNumbers;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStarNumbers)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStarNumbers);
                        }
                        _tmpStarNumbers = StringListConverter.INSTANCE.split(_tmp_1);
                        final boolean _tmpOption;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOption);
                        // option reads 1 as true and 0 as false, the reverse of the insert
                        // binding.
                        _tmpOption = _tmp_2 != 0;
                        final long _tmpOptionStake;
                        _tmpOptionStake = _cursor.getLong(_cursorIndexOfOptionStake);
                        _item_1 = new GridEumlEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake,_tmpStarNumbers,_tmpOption,_tmpOptionStake);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each Keno grid, with option and capped decoded from integers, to the seeded list for
     * its ralsaViaId.
     */
    private void __fetchRelationshipGridKenoEntityAsappRalsaviaGridKenoEntity(
            final ArrayMap<String, ArrayList<GridKenoEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Chunks the key set once it holds more than 999 ids.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridKenoEntityAsappRalsaviaGridKenoEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Seven columns are selected, the same set the Keno grid insert writes.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 ralsaViaId, 1 rank, 2 numbers, 3 stake, 4 option, 5 optionStake and
        // 6 capped.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake`,`option`,`optionStake`,`capped` FROM `GridKenoEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            final int _cursorIndexOfOption = 4;
            final int _cursorIndexOfOptionStake = 5;
            final int _cursorIndexOfCapped = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<GridKenoEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridKenoEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final boolean _tmpOption;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOption);
                        _tmpOption = _tmp_1 != 0;
                        final long _tmpOptionStake;
                        _tmpOptionStake = _cursor.getLong(_cursorIndexOfOptionStake);
                        final boolean _tmpCapped;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCapped);
                        // capped decodes like option: any non-zero value is true.
                        _tmpCapped = _tmp_2 != 0;
                        _item_1 = new GridKenoEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake,_tmpOption,_tmpOptionStake,_tmpCapped);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each classic Loto grid to the seeded list of its flash code. Both numbers and
     * chancesNumber come back as split lists.
     */
    private void __fetchRelationshipGridLotoClassicEntityAsappRalsavia4GridLotoClassicEntity(
            final ArrayMap<String, ArrayList<GridLotoClassicEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Maps with more than 999 ids are fetched in chunks through RelationUtil.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridLotoClassicEntityAsappRalsavia4GridLotoClassicEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The seven columns match the classic grid insert, so an entity survives a write and read
        // with its fields in the same places.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 ralsaViaId, 1 rank, 2 numbers, 3 stake, 4 option, 5 optionStake and
        // 6 chancesNumber.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake`,`option`,`optionStake`,`chancesNumber` FROM `GridLotoClassicEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            final int _cursorIndexOfOption = 4;
            final int _cursorIndexOfOptionStake = 5;
            final int _cursorIndexOfChancesNumber = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<GridLotoClassicEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridLotoClassicEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final boolean _tmpOption;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOption);
                        _tmpOption = _tmp_1 != 0;
                        final long _tmpOptionStake;
                        _tmpOptionStake = _cursor.getLong(_cursorIndexOfOptionStake);
                        final List<String> _tmpChancesNumber;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChancesNumber)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChancesNumber);
                        }
                        // chancesNumber is split after option and optionStake are read, matching
                        // position 6.
                        _tmpChancesNumber = StringListConverter.INSTANCE.split(_tmp_2);
                        _item_1 = new GridLotoClassicEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake,_tmpOption,_tmpOptionStake,_tmpChancesNumber);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each GridLotoSpecialEntity row from GridLotoSpecialEntity to its seeded list, with no
     * ORDER BY.
     */
    private void __fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(
            final ArrayMap<String, ArrayList<GridLotoSpecialEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Chunks above 999 keys, like every other relation helper here.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipGridLotoSpecialAsappModelGridLotoSpecial(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The five columns match the special grid insert.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 ralsaViaId, 1 rank, 2 numbers, 3 stake and 4 chancesNumber.
        _stringBuilder.append("SELECT `ralsaViaId`,`rank`,`numbers`,`stake`,`chancesNumber` FROM `GridLotoSpecialEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfRalsaViaId = 0;
            final int _cursorIndexOfRank = 1;
            final int _cursorIndexOfNumbers = 2;
            final int _cursorIndexOfStake = 3;
            final int _cursorIndexOfChancesNumber = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<GridLotoSpecialEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final GridLotoSpecialEntity _item_1;
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpNumbers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNumbers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNumbers);
                        }
                        _tmpNumbers = StringListConverter.INSTANCE.split(_tmp);
                        final long _tmpStake;
                        _tmpStake = _cursor.getLong(_cursorIndexOfStake);
                        final List<String> _tmpChancesNumber;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChancesNumber)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfChancesNumber);
                        }
                        _tmpChancesNumber = StringListConverter.INSTANCE.split(_tmp_1);
                        // Special grids are built from five values, with no option pair to decode.
                        _item_1 = new GridLotoSpecialEntity(_tmpRalsaViaId,_tmpOrder,_tmpNumbers,_tmpStake,_tmpChancesNumber);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each JokerPlusEntity to the list seeded for its ralsaViaId. Keys with no entries
     * keep an empty list.
     */
    private void __fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(
            final ArrayMap<String, ArrayList<JokerPlusEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Over 999 flash codes, the Joker+ fetch runs per chunk.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipJokerPlusEntityAsappRalsaviaJokerPlusEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Joker+ rows are filtered by ralsaViaId, not by their own id.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The positions are 0 id, 1 ralsaViaId, 2 option and 3 amount.
        _stringBuilder.append("SELECT `id`,`ralsaViaId`,`option`,`amount` FROM `JokerPlusEntity` WHERE `ralsaViaId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor holds every Joker+ entry for the seeded flash codes.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ralsaViaId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfRalsaViaId = 1;
            final int _cursorIndexOfOption = 2;
            final int _cursorIndexOfAmount = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<JokerPlusEntity> _tmpRelation = _map.get(_tmpKey);
                    // An entry whose ralsaViaId was not seeded finds no list and is skipped.
                    if (_tmpRelation != null) {
                        final JokerPlusEntity _item_1;
                        final int _tmpId;
                        // The Joker+ row's own id is read as an int from position 0. ralsaViaId at
                        // position 1 only links the entry back to its flash code.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpRalsaViaId;
                        if (_cursor.isNull(_cursorIndexOfRalsaViaId)) {
                            _tmpRalsaViaId = null;
                        } else {
                            _tmpRalsaViaId = _cursor.getString(_cursorIndexOfRalsaViaId);
                        }
                        final boolean _tmpOption;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOption);
                        _tmpOption = _tmp != 0;
                        final long _tmpAmount;
                        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                        _item_1 = new JokerPlusEntity(_tmpId,_tmpRalsaViaId,_tmpOption,_tmpAmount);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Lazily obtains the date converter registered on the database
    private synchronized OffsetDateTimeConverter __getOffsetDateTimeConverter() {
        // The first call fetches the instance the database was built with and caches it.
        // synchronized makes concurrent first calls agree on one instance.
        if (__offsetDateTimeConverter == null) {
            __offsetDateTimeConverter = __db.getTypeConverter(OffsetDateTimeConverter.class);
        }
        // Later calls return the cached instance without asking the database again.
        return __offsetDateTimeConverter;
    }
}
