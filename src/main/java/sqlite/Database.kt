package sqlite

/**
 * The SQLite database a migration runs its statements on.
 */
typealias Database = androidx.sqlite.db.SupportSQLiteDatabase
