package app.database.config

import a8.g_2
import app.db.migration.FavoriteGridKenoStakeMigration
import app.db.migration.RalsaViaRaffleMigration
import app.db.migration.NotificationTableDropMigration
import x7.a_2

/**
 * Every direct path runs the same steps, in the same order, as the chain of single steps. For
 * example, 7 to 10 runs RalsaViaRaffle, then NotificationTableDrop, then FavoriteGridKenoStake. A
 * new version needs a new pair from each older version.
 */
object DatabaseMigrations {
    val migration7To8: a_2 = object : a_2(7, 8) {
        override fun a(database: g_2) {
            RalsaViaRaffleMigration.migrate(database)
        }
    }

    val migration7To9: a_2 = object : a_2(7, 9) {
        override fun a(database: g_2) {
            RalsaViaRaffleMigration.migrate(database)
            NotificationTableDropMigration.migrate(database)
        }
    }

    val migration8To9: a_2 = object : a_2(8, 9) {
        override fun a(database: g_2) {
            NotificationTableDropMigration.migrate(database)
        }
    }

    val migration7To10: a_2 = object : a_2(7, 10) {
        override fun a(database: g_2) {
            RalsaViaRaffleMigration.migrate(database)
            NotificationTableDropMigration.migrate(database)
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }

    val migration8To10: a_2 = object : a_2(8, 10) {
        override fun a(database: g_2) {
            NotificationTableDropMigration.migrate(database)
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }

    val migration9To10: a_2 = object : a_2(9, 10) {
        override fun a(database: g_2) {
            FavoriteGridKenoStakeMigration.migrate(database)
        }
    }
}
