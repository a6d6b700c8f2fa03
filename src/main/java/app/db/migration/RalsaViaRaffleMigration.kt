package app.db.migration

import sqlite.Database

/**
 * Migration to add raffleCodes column to RalsaViaEdmsEntity.
 * Defaults to 0 for existing rows.
 */
object RalsaViaRaffleMigration {

    /**
     * Applies the migration to the database.
     * Adds the raffleCodes column with default value 0.
     */
    fun migrate(database: Database) {
        database.execSQL(
            "ALTER TABLE RalsaViaEdmsEntity ADD COLUMN raffleCodes INTEGER NOT NULL DEFAULT 0"
        )
    }
}
