package app.db.migration

import sqlite.Database

/**
 * Migration to drop the notification table.
 */
object NotificationTableDropMigration {

    /**
     * Applies the migration to the database.
     * Drops the notification table.
     */
    fun migrate(database: Database) {
        database.execSQL("DROP TABLE IF EXISTS notification")
    }
}
