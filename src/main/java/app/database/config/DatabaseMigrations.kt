package app.database.config

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.FavoriteGridKenoStakeMigration
import app.db.migration.RalsaViaRaffleMigration
import app.db.migration.NotificationTableDropMigration

/**
 * Every direct path runs the same steps, in the same order, as the chain of single steps. For
 * example, 7 to 10 runs RalsaViaRaffle, then NotificationTableDrop, then FavoriteGridKenoStake. A
 * new version needs a new pair from each older version.
 */
object DatabaseMigrations {
    val migration7To8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            RalsaViaRaffleMigration.migrate(database)
        }
    }

    val migration7To9: Migration = object : Migration(7, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            RalsaViaRaffleMigration.migrate(database)
            NotificationTableDropMigration.migrate(database)
        }
    }

    val migration8To9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            NotificationTableDropMigration.migrate(database)
        }
    }

    val migration7To10: Migration = object : Migration(7, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            RalsaViaRaffleMigration.migrate(database)
            NotificationTableDropMigration.migrate(database)
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }

    val migration8To10: Migration = object : Migration(8, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            NotificationTableDropMigration.migrate(database)
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }

    val migration9To10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }
}
