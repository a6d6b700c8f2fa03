package x7

import a8.g_2

/**
 * A Room migration under its renamed name: [a] runs the steps from startVersion to endVersion.
 */
abstract class a_2(startVersion: Int, endVersion: Int) :
    androidx.room.migration.Migration(startVersion, endVersion) {

    abstract fun a(database: g_2)

    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        a(db)
    }
}
