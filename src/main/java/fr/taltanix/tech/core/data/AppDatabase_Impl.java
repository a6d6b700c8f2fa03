/*
 * Creates, validates and empties the app's SQLite schema through Room, and hands out its DAOs.
 * createOpenHelper gives Room a delegate for schema version 10. Room calls createAllTables on a
 * new file, onValidateSchema to compare the 22 expected tables with the live ones, and onOpen to
 * turn on foreign keys and start change tracking. createInvalidationTracker names the same 22
 * tables so observers are told when they change. Each of the five DAO accessors builds its
 * implementation once and stores it in a volatile field, all locking on this instance.
 * clearAllTables empties every table in one transaction and must be called off the main thread.
 */
package fr.taltanix.tech.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bav.local.BavDao;
import bav.local.BetAmountDao;

import favorite.dao.FavoriteDao;
import favorite.dao.FavoriteGridDaoImpl;

import ralsavia.dao.RalsaViaDao;
import ralsavia.dao.RalsaViaDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import segmentation.data.BetDao;
import segmentation.data.SegmentationDaoImpl;

import app.ticket.TicketDao;
import app.ticket.TicketDaoImpl;

/**
 * Room instantiates this subclass of AppDatabase and drives it through the overrides below. The
 * five volatile fields stay null until their accessor first runs, and after that they hold the
 * single DAO instance for this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Filled lazily by ticketDao(). It is volatile so the check outside the lock sees a fully built
   * TicketDaoImpl.
   */
  private volatile TicketDao ticketDao;

  /**
   * ralsaViaDao caches the BavDao returned by bavDao.
   */
  private volatile BavDao ralsaViaDao;

  /**
   * lotoDao caches the RalsaViaDao returned by ralsaViaDao.
   */
  private volatile RalsaViaDao lotoDao;

  /**
   * Filled lazily by favoriteDao() with a FavoriteGridDaoImpl bound to this database.
   */
  private volatile FavoriteDao favoriteDao;

  /**
   * segmentationDao caches the BetDao returned by betDao.
   */
  private volatile BetDao segmentationDao;

  /**
   * Room calls this once while initialising the database. The helper it returns is what
   * getOpenHelper() later yields, for example in clearAllTables. The delegate's version 10 is
   * compared with the file's stored version to choose between create, migrate and plain open. The
   * first hash string passed at the end must equal the value that createAllTables writes into
   * room_master_table, or opening an existing file fails the identity check.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The factory in the configuration builds the concrete helper. The file name and the
    // RoomOpenHelper callback are its only settings, so all create, upgrade and open events pass
    // through the delegate below.
    final SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name)
      .callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {

      // Runs only when the file has no schema yet. Parent tables are created before the tables
      // whose foreign keys point at them. Because every statement uses IF NOT EXISTS, a repeated
      // run leaves existing tables and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // One row per ticket, keyed by the text ticket_id. Dates and amount are INTEGER NOT NULL,
        // while duration, days and period may be null. onValidateSchema expects the same
        // nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`ticket_id` TEXT NOT NULL, `game_type` TEXT NOT NULL, `validation_date` INTEGER NOT NULL, `scan_date` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `duration` INTEGER, `days` TEXT, `period` TEXT, PRIMARY KEY(`ticket_id`))");
        // A ticket's grids are keyed by (ticket_id, order), so two grids of one ticket need
        // distinct order values. Deleting a ticket removes its grids, but only while foreign keys
        // are enabled, as onOpen does. order is an SQL keyword, so it must stay quoted in any
        // query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `grid` (`ticket_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `secondary_numbers` TEXT, `option` INTEGER, PRIMARY KEY(`ticket_id`, `order`), FOREIGN KEY(`ticket_id`) REFERENCES `ticket`(`ticket_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key (draw_id, ticket_id) lets one draw_id appear once for each ticket. Removing the
        // ticket cascades to these rows, as it does for grid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draw` (`draw_id` TEXT NOT NULL, `este_draw_id` TEXT NOT NULL, `ticket_id` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`draw_id`, `ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `ticket`(`ticket_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // In draw, ticket_id is the second key column, so the primary-key index cannot serve
        // lookups by ticket_id alone. This index covers those lookups and the cascade from ticket.
        // grid does not need one because ticket_id leads its key. onValidateSchema checks this
        // index by name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_draw_ticket_id` ON `draw` (`ticket_id`)");
        // bav stands alone with no foreign keys. Unlike ticket, its start_date and end_date are
        // stored as TEXT, so date handling differs between the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bav` (`external_id` TEXT NOT NULL, `game_type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, PRIMARY KEY(`external_id`))");
        // Each RalsaVia table keys its rows by a text id and stores validationDate as TEXT with an
        // INTEGER stake. The Grid tables below refer to these ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaAmigoEntity` (`id` TEXT NOT NULL, `validationDate` TEXT NOT NULL, `stake` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaEdmsEntity` (`id` TEXT NOT NULL, `validationDate` TEXT NOT NULL, `stake` INTEGER NOT NULL, `raffleCodes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaEumlEntity` (`id` TEXT NOT NULL, `validationDate` TEXT NOT NULL, `stake` INTEGER NOT NULL, `myMillionCodes` INTEGER NOT NULL, `raffleCodes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaKenoEntity` (`id` TEXT NOT NULL, `validationDate` TEXT NOT NULL, `stake` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaLotoEntity` (`id` TEXT NOT NULL, `validationDate` TEXT NOT NULL, `stake` INTEGER NOT NULL, `raffleCodes` INTEGER NOT NULL, `groupName` INTEGER NOT NULL, `lotoType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ralsaViaId has no foreign key here. Deleting a flash code row leaves its subscription
        // rows in place, and they go only through explicit deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RalsaViaSubscriptionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ralsaViaId` TEXT NOT NULL, `duration` INTEGER NOT NULL, `days` TEXT, `period` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridAmigoEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaAmigoEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridEdmsEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, `dreamNumbers` TEXT NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaEdmsEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridEumlEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, `starNumbers` TEXT NOT NULL, `option` INTEGER NOT NULL, `optionStake` INTEGER NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaEumlEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridKenoEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, `option` INTEGER NOT NULL, `optionStake` INTEGER NOT NULL, `capped` INTEGER NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaKenoEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridLotoClassicEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, `option` INTEGER NOT NULL, `optionStake` INTEGER NOT NULL, `chancesNumber` TEXT NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaLotoEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both Loto grid tables reference RalsaViaLotoEntity. Deleting one Loto flash code
        // therefore cascades into its classic and its special grids alike.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridLotoSpecialEntity` (`ralsaViaId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `stake` INTEGER NOT NULL, `chancesNumber` TEXT NOT NULL, PRIMARY KEY(`ralsaViaId`, `rank`), FOREIGN KEY(`ralsaViaId`) REFERENCES `RalsaViaLotoEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Like RalsaViaSubscriptionEntity, ralsaViaId has no foreign key, so Joker Plus rows are
        // not removed when their flash code is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JokerPlusEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ralsaViaId` TEXT NOT NULL, `option` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        // The four FavoriteGrid tables have AUTOINCREMENT ids and no foreign keys, so favorite
        // grids do not depend on any ticket or flash code. With AUTOINCREMENT, SQLite does not
        // reuse the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGridLotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numbers` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `option` INTEGER NOT NULL, `chancesNumber` TEXT NOT NULL, `isSpecial` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGridEdmsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numbers` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `dreamNumbers` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGridKenoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numbers` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `option` INTEGER NOT NULL, `stake` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGridEumlEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numbers` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `starNumbers` TEXT NOT NULL, `option` INTEGER NOT NULL)");
        // A two-column text table keyed by id, with one value per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SegmentationEntity` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is not dropped by dropAllTables, emptied by clearAllTables,
        // or tracked by createInvalidationTracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single identity row. Re-running
        // createAllTables overwrites that row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e84d455a7caa7e4a8b2fba7c83be6c0')");
      }

      // Used when Room rebuilds the schema from scratch instead of migrating it. The list must
      // name every table created above, or a rebuilt file keeps a stale table that
      // onValidateSchema may then reject. Registered callbacks hear about the destructive
      // migration only after the drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ticket`");
        db.execSQL("DROP TABLE IF EXISTS `grid`");
        db.execSQL("DROP TABLE IF EXISTS `draw`");
        db.execSQL("DROP TABLE IF EXISTS `bav`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaAmigoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaEdmsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaEumlEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaKenoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaLotoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RalsaViaSubscriptionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridAmigoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridEdmsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridEumlEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridKenoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridLotoClassicEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GridLotoSpecialEntity`");
        db.execSQL("DROP TABLE IF EXISTS `JokerPlusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteGridLotoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteGridEdmsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteGridKenoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteGridEumlEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SegmentationEntity`");
        // mCallbacks is read into a local once, and the loop is skipped when no callbacks were
        // registered. onCreate and onOpen use the same null check.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a new file. It only forwards to the registered callbacks,
      // so any seeding they do sees empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // The order matters. mDatabase is set first so the tracker and callbacks can use the open
      // database. Foreign keys are enabled before any callback can write, and the tracker is
      // running before callbacks change data.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this line,
        // every ON DELETE CASCADE in the schema would be ignored and deleted tickets or flash
        // codes would leave orphan grids.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step. No table in this schema is created with an FTS module.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after a migration. Validation is done separately by onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the expected schema of each table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // In each TableInfo.Column, the arguments are the name, the declared type, NOT NULL, the
        // position in the primary key (1-based, 0 when outside the key), and the default value.
        // Here ticket_id is key position 1 and has no default.
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(8);
        _columnsTicket.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("validation_date", new TableInfo.Column("validation_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("scan_date", new TableInfo.Column("scan_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets are empty because ticket declares no foreign keys or indices. TableInfo.equals
        // also compares these sets, so adding either to the table without listing it here would
        // fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        // Reads the live table's columns, foreign keys and indices. These are compared with the
        // expected description built just above.
        final TableInfo _existingTicket = TableInfo.read(db, "ticket");
        if (!_infoTicket.equals(_existingTicket)) {
          // A false result stops the open. The text names the table, the entity class and both
          // descriptions, so a mismatch can be traced to a single column.
          return new RoomOpenHelper.ValidationResult(false, "ticket(fr.taltanix.tech.core.data.ticket.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        final HashMap<String, TableInfo.Column> _columnsGrid = new HashMap<String, TableInfo.Column>(5);
        _columnsGrid.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The key positions 1 for ticket_id and 2 for order mirror PRIMARY KEY(`ticket_id`,
        // `order`). Swapping them would count as a different schema.
        _columnsGrid.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("secondary_numbers", new TableInfo.Column("secondary_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("option", new TableInfo.Column("option", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrid = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. So this reads as ticket, CASCADE on delete, NO
        // ACTION on update, matching the grid DDL.
        _foreignKeysGrid.add(new TableInfo.ForeignKey("ticket", "CASCADE", "NO ACTION", Arrays.asList("ticket_id"), Arrays.asList("ticket_id")));
        final HashSet<TableInfo.Index> _indicesGrid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrid = new TableInfo("grid", _columnsGrid, _foreignKeysGrid, _indicesGrid);
        final TableInfo _existingGrid = TableInfo.read(db, "grid");
        if (!_infoGrid.equals(_existingGrid)) {
          return new RoomOpenHelper.ValidationResult(false, "grid(fr.taltanix.tech.core.data.ticket.entity.GridEntity).\n"
                  + " Expected:\n" + _infoGrid + "\n"
                  + " Found:\n" + _existingGrid);
        }
        final HashMap<String, TableInfo.Column> _columnsDraw = new HashMap<String, TableInfo.Column>(4);
        _columnsDraw.put("draw_id", new TableInfo.Column("draw_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraw.put("este_draw_id", new TableInfo.Column("este_draw_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ticket_id is key position 2, after draw_id at 1, matching PRIMARY KEY(`draw_id`,
        // `ticket_id`). That is why the separate index is expected next.
        _columnsDraw.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraw.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraw = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDraw.add(new TableInfo.ForeignKey("ticket", "CASCADE", "NO ACTION", Arrays.asList("ticket_id"), Arrays.asList("ticket_id")));
        final HashSet<TableInfo.Index> _indicesDraw = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index named index_draw_ticket_id on ticket_id. The name must
        // match the CREATE INDEX statement exactly, because indices are compared by name.
        _indicesDraw.add(new TableInfo.Index("index_draw_ticket_id", false, Arrays.asList("ticket_id"), Arrays.asList("ASC")));
        final TableInfo _infoDraw = new TableInfo("draw", _columnsDraw, _foreignKeysDraw, _indicesDraw);
        final TableInfo _existingDraw = TableInfo.read(db, "draw");
        if (!_infoDraw.equals(_existingDraw)) {
          return new RoomOpenHelper.ValidationResult(false, "draw(fr.taltanix.tech.core.data.ticket.entity.DrawEntity).\n"
                  + " Expected:\n" + _infoDraw + "\n"
                  + " Found:\n" + _existingDraw);
        }
        // bav expects five NOT NULL columns keyed by external_id. The dates are typed TEXT here as
        // in the DDL.
        final HashMap<String, TableInfo.Column> _columnsBav = new HashMap<String, TableInfo.Column>(5);
        _columnsBav.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBav.put("game_type", new TableInfo.Column("game_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBav.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBav.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBav.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBav = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBav = new TableInfo("bav", _columnsBav, _foreignKeysBav, _indicesBav);
        final TableInfo _existingBav = TableInfo.read(db, "bav");
        if (!_infoBav.equals(_existingBav)) {
          return new RoomOpenHelper.ValidationResult(false, "bav(fr.taltanix.tech.core.data.bav.entity.BAVEntity).\n"
                  + " Expected:\n" + _infoBav + "\n"
                  + " Found:\n" + _existingBav);
        }
        // The five RalsaVia blocks differ only in their extra INTEGER columns. For example, Euml
        // expects myMillionCodes and raffleCodes, and Loto expects raffleCodes, groupName and a
        // TEXT lotoType.
        final HashMap<String, TableInfo.Column> _columnsRalsaViaAmigoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRalsaViaAmigoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaAmigoEntity.put("validationDate", new TableInfo.Column("validationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaAmigoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaAmigoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaAmigoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaAmigoEntity = new TableInfo("RalsaViaAmigoEntity", _columnsRalsaViaAmigoEntity, _foreignKeysRalsaViaAmigoEntity, _indicesRalsaViaAmigoEntity);
        final TableInfo _existingRalsaViaAmigoEntity = TableInfo.read(db, "RalsaViaAmigoEntity");
        if (!_infoRalsaViaAmigoEntity.equals(_existingRalsaViaAmigoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaAmigoEntity(fr.taltanix.tech.core.data.ralsavia.entity.amigo.RalsaViaAmigoEntity).\n"
                  + " Expected:\n" + _infoRalsaViaAmigoEntity + "\n"
                  + " Found:\n" + _existingRalsaViaAmigoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRalsaViaEdmsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRalsaViaEdmsEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEdmsEntity.put("validationDate", new TableInfo.Column("validationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEdmsEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEdmsEntity.put("raffleCodes", new TableInfo.Column("raffleCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaEdmsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaEdmsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaEdmsEntity = new TableInfo("RalsaViaEdmsEntity", _columnsRalsaViaEdmsEntity, _foreignKeysRalsaViaEdmsEntity, _indicesRalsaViaEdmsEntity);
        final TableInfo _existingRalsaViaEdmsEntity = TableInfo.read(db, "RalsaViaEdmsEntity");
        if (!_infoRalsaViaEdmsEntity.equals(_existingRalsaViaEdmsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaEdmsEntity(fr.taltanix.tech.core.data.ralsavia.entity.edms.RalsaViaEdmsEntity).\n"
                  + " Expected:\n" + _infoRalsaViaEdmsEntity + "\n"
                  + " Found:\n" + _existingRalsaViaEdmsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRalsaViaEumlEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsRalsaViaEumlEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEumlEntity.put("validationDate", new TableInfo.Column("validationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEumlEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEumlEntity.put("myMillionCodes", new TableInfo.Column("myMillionCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaEumlEntity.put("raffleCodes", new TableInfo.Column("raffleCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaEumlEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaEumlEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaEumlEntity = new TableInfo("RalsaViaEumlEntity", _columnsRalsaViaEumlEntity, _foreignKeysRalsaViaEumlEntity, _indicesRalsaViaEumlEntity);
        final TableInfo _existingRalsaViaEumlEntity = TableInfo.read(db, "RalsaViaEumlEntity");
        if (!_infoRalsaViaEumlEntity.equals(_existingRalsaViaEumlEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaEumlEntity(fr.taltanix.tech.core.data.ralsavia.entity.euml.RalsaViaEumlEntity).\n"
                  + " Expected:\n" + _infoRalsaViaEumlEntity + "\n"
                  + " Found:\n" + _existingRalsaViaEumlEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRalsaViaKenoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRalsaViaKenoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaKenoEntity.put("validationDate", new TableInfo.Column("validationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaKenoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaKenoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaKenoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaKenoEntity = new TableInfo("RalsaViaKenoEntity", _columnsRalsaViaKenoEntity, _foreignKeysRalsaViaKenoEntity, _indicesRalsaViaKenoEntity);
        final TableInfo _existingRalsaViaKenoEntity = TableInfo.read(db, "RalsaViaKenoEntity");
        if (!_infoRalsaViaKenoEntity.equals(_existingRalsaViaKenoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaKenoEntity(fr.taltanix.tech.core.data.ralsavia.entity.keno.RalsaViaKenoEntity).\n"
                  + " Expected:\n" + _infoRalsaViaKenoEntity + "\n"
                  + " Found:\n" + _existingRalsaViaKenoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRalsaViaLotoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsRalsaViaLotoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaLotoEntity.put("validationDate", new TableInfo.Column("validationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaLotoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaLotoEntity.put("raffleCodes", new TableInfo.Column("raffleCodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaLotoEntity.put("groupName", new TableInfo.Column("groupName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaLotoEntity.put("lotoType", new TableInfo.Column("lotoType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaLotoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaLotoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaLotoEntity = new TableInfo("RalsaViaLotoEntity", _columnsRalsaViaLotoEntity, _foreignKeysRalsaViaLotoEntity, _indicesRalsaViaLotoEntity);
        final TableInfo _existingRalsaViaLotoEntity = TableInfo.read(db, "RalsaViaLotoEntity");
        if (!_infoRalsaViaLotoEntity.equals(_existingRalsaViaLotoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaLotoEntity(fr.taltanix.tech.core.data.ralsavia.entity.loto.RalsaViaLotoEntity).\n"
                  + " Expected:\n" + _infoRalsaViaLotoEntity + "\n"
                  + " Found:\n" + _existingRalsaViaLotoEntity);
        }
        // The id is INTEGER and key position 1, as an AUTOINCREMENT key. duration is NOT NULL
        // here, although ticket's column of the same name is nullable. No foreign key is expected,
        // matching the DDL.
        final HashMap<String, TableInfo.Column> _columnsRalsaViaSubscriptionEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsRalsaViaSubscriptionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaSubscriptionEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaSubscriptionEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaSubscriptionEntity.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalsaViaSubscriptionEntity.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalsaViaSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalsaViaSubscriptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalsaViaSubscriptionEntity = new TableInfo("RalsaViaSubscriptionEntity", _columnsRalsaViaSubscriptionEntity, _foreignKeysRalsaViaSubscriptionEntity, _indicesRalsaViaSubscriptionEntity);
        final TableInfo _existingRalsaViaSubscriptionEntity = TableInfo.read(db, "RalsaViaSubscriptionEntity");
        if (!_infoRalsaViaSubscriptionEntity.equals(_existingRalsaViaSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RalsaViaSubscriptionEntity(fr.taltanix.tech.core.data.ralsavia.entity.RalsaViaSubscriptionEntity).\n"
                  + " Expected:\n" + _infoRalsaViaSubscriptionEntity + "\n"
                  + " Found:\n" + _existingRalsaViaSubscriptionEntity);
        }
        // Every Grid block expects (ralsaViaId, rank) as key positions 1 and 2, plus game-specific
        // columns. For example, Keno adds option, optionStake and capped as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGridAmigoEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGridAmigoEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridAmigoEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridAmigoEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridAmigoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridAmigoEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The local column ralsaViaId maps to id in the parent table, so the column names differ
        // on each side of the key.
        _foreignKeysGridAmigoEntity.add(new TableInfo.ForeignKey("RalsaViaAmigoEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridAmigoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridAmigoEntity = new TableInfo("GridAmigoEntity", _columnsGridAmigoEntity, _foreignKeysGridAmigoEntity, _indicesGridAmigoEntity);
        final TableInfo _existingGridAmigoEntity = TableInfo.read(db, "GridAmigoEntity");
        if (!_infoGridAmigoEntity.equals(_existingGridAmigoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridAmigoEntity(fr.taltanix.tech.core.data.ralsavia.entity.amigo.GridAmigoEntity).\n"
                  + " Expected:\n" + _infoGridAmigoEntity + "\n"
                  + " Found:\n" + _existingGridAmigoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGridEdmsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsGridEdmsEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEdmsEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEdmsEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEdmsEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEdmsEntity.put("dreamNumbers", new TableInfo.Column("dreamNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridEdmsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Like the other grid tables, this uses the CASCADE foreign key from ralsaViaId to the
        // parent's id, here RalsaViaEdmsEntity.
        _foreignKeysGridEdmsEntity.add(new TableInfo.ForeignKey("RalsaViaEdmsEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridEdmsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridEdmsEntity = new TableInfo("GridEdmsEntity", _columnsGridEdmsEntity, _foreignKeysGridEdmsEntity, _indicesGridEdmsEntity);
        final TableInfo _existingGridEdmsEntity = TableInfo.read(db, "GridEdmsEntity");
        if (!_infoGridEdmsEntity.equals(_existingGridEdmsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridEdmsEntity(fr.taltanix.tech.core.data.ralsavia.entity.edms.GridEdmsEntity).\n"
                  + " Expected:\n" + _infoGridEdmsEntity + "\n"
                  + " Found:\n" + _existingGridEdmsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGridEumlEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGridEumlEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("starNumbers", new TableInfo.Column("starNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridEumlEntity.put("optionStake", new TableInfo.Column("optionStake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridEumlEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGridEumlEntity.add(new TableInfo.ForeignKey("RalsaViaEumlEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridEumlEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridEumlEntity = new TableInfo("GridEumlEntity", _columnsGridEumlEntity, _foreignKeysGridEumlEntity, _indicesGridEumlEntity);
        final TableInfo _existingGridEumlEntity = TableInfo.read(db, "GridEumlEntity");
        if (!_infoGridEumlEntity.equals(_existingGridEumlEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridEumlEntity(fr.taltanix.tech.core.data.ralsavia.entity.euml.GridEumlEntity).\n"
                  + " Expected:\n" + _infoGridEumlEntity + "\n"
                  + " Found:\n" + _existingGridEumlEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGridKenoEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGridKenoEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("optionStake", new TableInfo.Column("optionStake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridKenoEntity.put("capped", new TableInfo.Column("capped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridKenoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGridKenoEntity.add(new TableInfo.ForeignKey("RalsaViaKenoEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridKenoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridKenoEntity = new TableInfo("GridKenoEntity", _columnsGridKenoEntity, _foreignKeysGridKenoEntity, _indicesGridKenoEntity);
        final TableInfo _existingGridKenoEntity = TableInfo.read(db, "GridKenoEntity");
        if (!_infoGridKenoEntity.equals(_existingGridKenoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridKenoEntity(fr.taltanix.tech.core.data.ralsavia.entity.keno.GridKenoEntity).\n"
                  + " Expected:\n" + _infoGridKenoEntity + "\n"
                  + " Found:\n" + _existingGridKenoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGridLotoClassicEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGridLotoClassicEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("optionStake", new TableInfo.Column("optionStake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoClassicEntity.put("chancesNumber", new TableInfo.Column("chancesNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridLotoClassicEntity = new HashSet<TableInfo.ForeignKey>(1);
        // GridLotoClassicEntity and GridLotoSpecialEntity both expect a foreign key to
        // RalsaViaLotoEntity. The classic one adds option and optionStake, which the special one
        // lacks.
        _foreignKeysGridLotoClassicEntity.add(new TableInfo.ForeignKey("RalsaViaLotoEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridLotoClassicEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridLotoClassicEntity = new TableInfo("GridLotoClassicEntity", _columnsGridLotoClassicEntity, _foreignKeysGridLotoClassicEntity, _indicesGridLotoClassicEntity);
        final TableInfo _existingGridLotoClassicEntity = TableInfo.read(db, "GridLotoClassicEntity");
        if (!_infoGridLotoClassicEntity.equals(_existingGridLotoClassicEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridLotoClassicEntity(fr.taltanix.tech.core.data.ralsavia.entity.loto.loto_classic.GridLotoClassicEntity).\n"
                  + " Expected:\n" + _infoGridLotoClassicEntity + "\n"
                  + " Found:\n" + _existingGridLotoClassicEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGridLotoSpecialEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsGridLotoSpecialEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoSpecialEntity.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoSpecialEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoSpecialEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridLotoSpecialEntity.put("chancesNumber", new TableInfo.Column("chancesNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridLotoSpecialEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGridLotoSpecialEntity.add(new TableInfo.ForeignKey("RalsaViaLotoEntity", "CASCADE", "NO ACTION", Arrays.asList("ralsaViaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGridLotoSpecialEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridLotoSpecialEntity = new TableInfo("GridLotoSpecialEntity", _columnsGridLotoSpecialEntity, _foreignKeysGridLotoSpecialEntity, _indicesGridLotoSpecialEntity);
        final TableInfo _existingGridLotoSpecialEntity = TableInfo.read(db, "GridLotoSpecialEntity");
        if (!_infoGridLotoSpecialEntity.equals(_existingGridLotoSpecialEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GridLotoSpecialEntity(fr.taltanix.tech.core.data.ralsavia.entity.loto.loto_special.GridLotoSpecialEntity).\n"
                  + " Expected:\n" + _infoGridLotoSpecialEntity + "\n"
                  + " Found:\n" + _existingGridLotoSpecialEntity);
        }
        // JokerPlusEntity expects an INTEGER AUTOINCREMENT key and a plain ralsaViaId with no
        // foreign key or index.
        final HashMap<String, TableInfo.Column> _columnsJokerPlusEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsJokerPlusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJokerPlusEntity.put("ralsaViaId", new TableInfo.Column("ralsaViaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJokerPlusEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJokerPlusEntity.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJokerPlusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJokerPlusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJokerPlusEntity = new TableInfo("JokerPlusEntity", _columnsJokerPlusEntity, _foreignKeysJokerPlusEntity, _indicesJokerPlusEntity);
        final TableInfo _existingJokerPlusEntity = TableInfo.read(db, "JokerPlusEntity");
        if (!_infoJokerPlusEntity.equals(_existingJokerPlusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JokerPlusEntity(fr.taltanix.tech.core.data.ralsavia.entity.JokerPlusEntity).\n"
                  + " Expected:\n" + _infoJokerPlusEntity + "\n"
                  + " Found:\n" + _existingJokerPlusEntity);
        }
        // The favorite blocks expect no foreign keys and no indices. Loto's isSpecial is an
        // INTEGER NOT NULL column next to the TEXT chancesNumber.
        final HashMap<String, TableInfo.Column> _columnsFavoriteGridLotoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteGridLotoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridLotoEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridLotoEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridLotoEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridLotoEntity.put("chancesNumber", new TableInfo.Column("chancesNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridLotoEntity.put("isSpecial", new TableInfo.Column("isSpecial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGridLotoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGridLotoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGridLotoEntity = new TableInfo("FavoriteGridLotoEntity", _columnsFavoriteGridLotoEntity, _foreignKeysFavoriteGridLotoEntity, _indicesFavoriteGridLotoEntity);
        final TableInfo _existingFavoriteGridLotoEntity = TableInfo.read(db, "FavoriteGridLotoEntity");
        if (!_infoFavoriteGridLotoEntity.equals(_existingFavoriteGridLotoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteGridLotoEntity(fr.taltanix.tech.core.data.favoris.entity.FavoriteGridLotoEntity).\n"
                  + " Expected:\n" + _infoFavoriteGridLotoEntity + "\n"
                  + " Found:\n" + _existingFavoriteGridLotoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteGridEdmsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteGridEdmsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEdmsEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEdmsEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEdmsEntity.put("dreamNumbers", new TableInfo.Column("dreamNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGridEdmsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGridEdmsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGridEdmsEntity = new TableInfo("FavoriteGridEdmsEntity", _columnsFavoriteGridEdmsEntity, _foreignKeysFavoriteGridEdmsEntity, _indicesFavoriteGridEdmsEntity);
        final TableInfo _existingFavoriteGridEdmsEntity = TableInfo.read(db, "FavoriteGridEdmsEntity");
        if (!_infoFavoriteGridEdmsEntity.equals(_existingFavoriteGridEdmsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteGridEdmsEntity(fr.taltanix.tech.core.data.favoris.entity.FavoriteGridEdmsEntity).\n"
                  + " Expected:\n" + _infoFavoriteGridEdmsEntity + "\n"
                  + " Found:\n" + _existingFavoriteGridEdmsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteGridKenoEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteGridKenoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridKenoEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridKenoEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridKenoEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridKenoEntity.put("stake", new TableInfo.Column("stake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGridKenoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGridKenoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGridKenoEntity = new TableInfo("FavoriteGridKenoEntity", _columnsFavoriteGridKenoEntity, _foreignKeysFavoriteGridKenoEntity, _indicesFavoriteGridKenoEntity);
        final TableInfo _existingFavoriteGridKenoEntity = TableInfo.read(db, "FavoriteGridKenoEntity");
        if (!_infoFavoriteGridKenoEntity.equals(_existingFavoriteGridKenoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteGridKenoEntity(fr.taltanix.tech.core.data.favoris.entity.FavoriteGridKenoEntity).\n"
                  + " Expected:\n" + _infoFavoriteGridKenoEntity + "\n"
                  + " Found:\n" + _existingFavoriteGridKenoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteGridEumlEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteGridEumlEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEumlEntity.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEumlEntity.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEumlEntity.put("starNumbers", new TableInfo.Column("starNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGridEumlEntity.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGridEumlEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGridEumlEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGridEumlEntity = new TableInfo("FavoriteGridEumlEntity", _columnsFavoriteGridEumlEntity, _foreignKeysFavoriteGridEumlEntity, _indicesFavoriteGridEumlEntity);
        final TableInfo _existingFavoriteGridEumlEntity = TableInfo.read(db, "FavoriteGridEumlEntity");
        if (!_infoFavoriteGridEumlEntity.equals(_existingFavoriteGridEumlEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteGridEumlEntity(fr.taltanix.tech.core.data.favoris.entity.FavoriteGridEumlEntity).\n"
                  + " Expected:\n" + _infoFavoriteGridEumlEntity + "\n"
                  + " Found:\n" + _existingFavoriteGridEumlEntity);
        }
        // The last table checked. Both columns are TEXT NOT NULL, and id is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsSegmentationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSegmentationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSegmentationEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSegmentationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSegmentationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSegmentationEntity = new TableInfo("SegmentationEntity", _columnsSegmentationEntity, _foreignKeysSegmentationEntity, _indicesSegmentationEntity);
        final TableInfo _existingSegmentationEntity = TableInfo.read(db, "SegmentationEntity");
        if (!_infoSegmentationEntity.equals(_existingSegmentationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SegmentationEntity(fr.taltanix.tech.core.data.segmentation.entity.SegmentationEntity).\n"
                  + " Expected:\n" + _infoSegmentationEntity + "\n"
                  + " Found:\n" + _existingSegmentationEntity);
        }
        // Reached only when all 22 tables matched, which lets the open go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0e84d455a7caa7e4a8b2fba7c83be6c0", "5a6eaaa5a4bdc5bd06882a412c8cf1ee")).build());
    return _openHelper;
  }

  /**
   * Empties every table but keeps the schema and room_master_table. Because of
   * assertNotMainThread, a call from the main thread throws before any data is touched.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the transaction starts. It is still needed in
    // finally, after the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure in any of them leaves every table as it
      // was.
      super.beginTransaction();
      // grid and draw point at ticket, and the grid tables at their flash code tables: the
      // foreign keys are checked only at commit, once every table is empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The delete order follows the table list, not the foreign key order. The deferred check set
      // just above is what allows this.
      _db.execSQL("DELETE FROM `ticket`");
      _db.execSQL("DELETE FROM `grid`");
      _db.execSQL("DELETE FROM `draw`");
      _db.execSQL("DELETE FROM `bav`");
      _db.execSQL("DELETE FROM `RalsaViaAmigoEntity`");
      _db.execSQL("DELETE FROM `RalsaViaEdmsEntity`");
      _db.execSQL("DELETE FROM `RalsaViaEumlEntity`");
      _db.execSQL("DELETE FROM `RalsaViaKenoEntity`");
      _db.execSQL("DELETE FROM `RalsaViaLotoEntity`");
      _db.execSQL("DELETE FROM `RalsaViaSubscriptionEntity`");
      _db.execSQL("DELETE FROM `GridAmigoEntity`");
      _db.execSQL("DELETE FROM `GridEdmsEntity`");
      _db.execSQL("DELETE FROM `GridEumlEntity`");
      _db.execSQL("DELETE FROM `GridKenoEntity`");
      _db.execSQL("DELETE FROM `GridLotoClassicEntity`");
      _db.execSQL("DELETE FROM `GridLotoSpecialEntity`");
      _db.execSQL("DELETE FROM `JokerPlusEntity`");
      _db.execSQL("DELETE FROM `FavoriteGridLotoEntity`");
      _db.execSQL("DELETE FROM `FavoriteGridEdmsEntity`");
      _db.execSQL("DELETE FROM `FavoriteGridKenoEntity`");
      _db.execSQL("DELETE FROM `FavoriteGridEumlEntity`");
      _db.execSQL("DELETE FROM `SegmentationEntity`");
      // This is only reached if all 22 deletes succeeded. Otherwise endTransaction rolls the whole
      // clear back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so even a failed delete never leaves it open.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log into the main file, and closes the
      // returned cursor at once. Without it, the deleted rows could stay in the log and VACUUM
      // could not shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, the compaction is skipped and the deleted data remains in a file of the
      // same size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so an empty list is returned. Any move to version 10 has
   * to come from migrations given to the builder or from a destructive rebuild.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * No AutoMigrationSpec classes are required, which fits the empty list above.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this
   * map to check that the converters those DAOs need were provided. The map is built anew on each
   * call.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap _typesToConverters = new HashMap();
    _typesToConverters.put(TicketDao.class, TicketDaoImpl.getRequiredConverters());
    // The BavDao interface is served by BetAmountDao, the same class that bavDao() creates.
    _typesToConverters.put(BavDao.class, BetAmountDao.getRequiredConverters());
    _typesToConverters.put(RalsaViaDao.class, RalsaViaDaoImpl.getRequiredConverters());
    _typesToConverters.put(FavoriteDao.class, FavoriteGridDaoImpl.getRequiredConverters());
    _typesToConverters.put(BetDao.class, SegmentationDaoImpl.getRequiredConverters());
    return _typesToConverters;
  }

  /**
   * The first read skips the lock once the DAO exists. The synchronized block on this instance
   * makes sure only one BetAmountDao is created if several threads arrive together. The lock is
   * shared with the other four accessors, so a first call to one of them briefly waits on the
   * others.
   */
  @Override
  public BavDao bavDao() {
    if (ralsaViaDao != null) {
      return ralsaViaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have stored the DAO between the
        // unlocked read and acquiring the lock.
        if(ralsaViaDao == null) {
          ralsaViaDao = new BetAmountDao(this);
        }
        return ralsaViaDao;
      }
    }
  }

  /**
   * Same double-checked pattern as bavDao(). A FavoriteGridDaoImpl is built on the first call and
   * the same instance is returned afterwards.
   */
  @Override
  public FavoriteDao favoriteDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteGridDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }

  /**
   * Same pattern as bavDao(), storing the RalsaViaDaoImpl in lotoDao.
   */
  @Override
  public RalsaViaDao ralsaViaDao() {
    if (lotoDao != null) {
      return lotoDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so only one RalsaViaDaoImpl is ever stored.
        if(lotoDao == null) {
          lotoDao = new RalsaViaDaoImpl(this);
        }
        return lotoDao;
      }
    }
  }

  /**
   * Same pattern as bavDao(), storing the SegmentationDaoImpl in segmentationDao.
   */
  @Override
  public BetDao betDao() {
    if (segmentationDao != null) {
      return segmentationDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so only one SegmentationDaoImpl is ever stored.
        if(segmentationDao == null) {
          segmentationDao = new SegmentationDaoImpl(this);
        }
        return segmentationDao;
      }
    }
  }

  /**
   * Same pattern as bavDao(). The first caller builds the TicketDaoImpl, and later callers get the
   * stored instance without taking the lock.
   */
  @Override
  public TicketDao ticketDao() {
    if (ticketDao != null) {
      return ticketDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two racing callers cannot each build and return a
        // different TicketDaoImpl.
        if(ticketDao == null) {
          ticketDao = new TicketDaoImpl(this);
        }
        return ticketDao;
      }
    }
  }

  /**
   * Room calls this during initialisation, before the database is opened. onOpen then starts
   * tracking through internalInitInvalidationTracker. There are no shadow tables or views, so both
   * maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables exactly. Observers subscribe by name,
    // and a table missing from this list would change without notifying them. room_master_table is
    // not listed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ticket","grid","draw","bav","RalsaViaAmigoEntity","RalsaViaEdmsEntity","RalsaViaEumlEntity","RalsaViaKenoEntity","RalsaViaLotoEntity","RalsaViaSubscriptionEntity","GridAmigoEntity","GridEdmsEntity","GridEumlEntity","GridKenoEntity","GridLotoClassicEntity","GridLotoSpecialEntity","JokerPlusEntity","FavoriteGridLotoEntity","FavoriteGridEdmsEntity","FavoriteGridKenoEntity","FavoriteGridEumlEntity","SegmentationEntity");
  }
}
