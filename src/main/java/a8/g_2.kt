package a8

/**
 * The SQLite database under its renamed name.
 */
typealias g_2 = androidx.sqlite.db.SupportSQLiteDatabase
