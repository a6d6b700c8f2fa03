package database

import androidx.room.RoomDatabase

/**
 * Base of the app's Room database: the generated DAO classes take it as their database.
 */
abstract class BaseDatabase : RoomDatabase()
