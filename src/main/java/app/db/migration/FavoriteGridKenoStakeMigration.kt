package app.db.migration

import sqlite.Database

/**
 * Migration to add stake column to FavoriteGridKenoEntity.
 */
object FavoriteGridKenoStakeMigration {

    /**
     * Applies the migration to the database.
     * Adds the stake column with default value 100.
     */
    fun migrate(database: Database) {
        database.execSQL("ALTER TABLE FavoriteGridKenoEntity ADD COLUMN stake INTEGER NOT NULL DEFAULT 100")
    }
}
